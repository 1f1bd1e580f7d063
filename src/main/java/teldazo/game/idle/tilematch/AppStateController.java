/*
 * Tracks which activity is on screen and turns the process-wide start and stop callbacks into
 * EventBus events. One shared instance registers itself with the process lifecycle when it is
 * first created. initialize must then be called with the Application to hook the per-activity
 * callbacks; until then onStart and onStop only log and post nothing. The first foreground event
 * posted after initialization is marked as a cold start and every later one as warm, so
 * subscribers can tell a launch from a return.
 */
package teldazo.game.idle.tilematch;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import teldazo.game.idle.tilematch.utils.AndroidUtils;

public class AppStateController implements LifecycleObserver {

    private static final String LOG_TAG = "AppStateController";

    /**
     * Created lazily by getInstance. The class-level lock keeps two threads from each building an
     * instance, which would register two lifecycle observers.
     */
    private static AppStateController gInstance;

    private Application mApplication;

    /**
     * Cleared only after an event has been posted, so an ON_START that arrives before initialize
     * does not use up the cold-start flag.
     */
    private boolean mIsColdStart = true;

    /**
     * Set on start and on resume, and cleared on destroy. It is null before any activity has
     * started.
     */
    private Activity mCurrentActivity;

    /**
     * ProcessLifecycleOwner reports ON_START for the process as a whole, not once per activity,
     * and ON_STOP after the last activity has stopped.
     */
    private AppStateController() {
        // LifecycleObserver
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Prefers the tracked activity and falls back to the application when no activity is tracked.
     */
    private Context getContext() {
        if (mCurrentActivity != null)
            return mCurrentActivity;
        return mApplication;
    }

    public static AppStateController getInstance() {
        if (gInstance == null) {
            synchronized (AppStateController.class) {
                if (gInstance == null) {
                    gInstance = new AppStateController();
                }
            }
        }

        return gInstance;
    }

    public Class<?> getCurrentActivityClass() {
        return mCurrentActivity == null ? null : mCurrentActivity.getClass();
    }

    public void initialize(Application app) {
        mApplication = app;
        // Each call registers a further set of callbacks on the application.
        mApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {}

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                Log.d(LOG_TAG, "onActivityStarted: " + activity.getClass());
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Log.d(LOG_TAG, "onActivityResumed: " + activity.getClass());
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                Log.d(LOG_TAG, "onActivityPaused: " + activity.getClass());
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                Log.d(LOG_TAG, "onActivityDestroyed: " + activity.getClass());
                // The identity check stops a newer activity from being cleared when an older one
                // is destroyed later. For example, if A is destroyed after B has started, B stays
                // current.
                if (activity == mCurrentActivity) {
                    mCurrentActivity = null;
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean isForeground() {
        return AndroidUtils.isForeground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d(LOG_TAG, "App goes to foreground, current Activity: " + mCurrentActivity);
        if (mApplication == null) {
            Log.d(LOG_TAG, "Not initialized. Do nothing.");
            return;
        }

        // Goes through the default bus that MainApplication installs. The cold flag is cleared
        // right after, so only this first post reports true.
        EventBus.getDefault().post(new AppGoToForegroundEvent(mIsColdStart, mCurrentActivity));
        mIsColdStart = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.d(LOG_TAG, "App goes to background, current Activity: " + mCurrentActivity);
        if (mApplication == null) {
            Log.d(LOG_TAG, "Not initialized. Do nothing.");
            return;
        }

        EventBus.getDefault().post(new AppGoToBackgroundEvent());
    }

    public static class AppGoToForegroundEvent {

        public final boolean isColdStart;
        public final Activity activity;

        public AppGoToForegroundEvent(boolean isColdStart, Activity activity) {
            this.isColdStart = isColdStart;
            this.activity = activity;
        }
    }

    public static class AppGoToBackgroundEvent {}
}
