/*
 * Sets up the application process. It installs the default EventBus with the generated subscriber
 * index and gives each non-main process its own WebView data directory. In the main process only,
 * it starts AppStateController and subscribes to its events. When the app comes back to the
 * foreground on top of the main game activity, it opens a splash ad screen over it.
 */
package teldazo.game.idle.tilematch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import teldazo.game.idle.tilematch.utils.AndroidUtils;

public class MainApplication extends Application {

    private static final String LOG_TAG = "MainApplication";

    /**
     * Must run before any call to EventBus.getDefault, because installing a default bus throws
     * once one already exists. That failure is caught and logged, and the existing default bus is
     * then used without the index.
     */
    private void initEventBus() {
        try {
            EventBusBuilder builder = EventBus.builder();
            builder.ignoreGeneratedIndex(false);
            builder.addIndex(new AppEventBusIndex());
            builder.installDefaultEventBus();
        } catch (EventBusException e) {
            Log.e(LOG_TAG, "Fail to init EventBus", e);
        }
    }

    private boolean isMainProcess() {
        String currentProcessName = AndroidUtils.getCurrentProcessName(this);
        String packageName = getPackageName();
        // Comparing the process name with the package name picks out the main process, whose name
        // is the package name by default.
        return packageName.equals(currentProcessName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppGoToForegroundEvent(AppStateController.AppGoToForegroundEvent event) {
        // Only warm returns are handled; the first foreground after launch is ignored.
        if (!event.isColdStart) {
            Activity currentActivity = event.activity;
            // Not to bother SplashActivity
            if (currentActivity.getComponentName().getClassName().endsWith(".MainActivity")) {
                Intent intent = new Intent(currentActivity, SplashActivity.class);
                currentActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initEventBus();

        // Each non-main process gets its own WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) { //判断不等于默认进程名称
                // On P and later, WebView does not allow processes to share one data directory, so
                // a suffix based on the process name keeps them apart.
                WebView.setDataDirectorySuffix(processName);
            }
        }

        if (isMainProcess()) {
            AppStateController.getInstance().initialize(this);

            // Registration uses this class's index entry, which names onAppGoToForegroundEvent on
            // the main thread.
            EventBus.getDefault().register(this);
        }
    }
}
