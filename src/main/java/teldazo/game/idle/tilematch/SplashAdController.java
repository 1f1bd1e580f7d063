/*
 * Loads and shows splash ads through one shared SplashAd and decides when SplashActivity may
 * finish. showAd either shows an ad that is ready or starts a load, which onAdLoaded then shows.
 * Each dismissal preloads the next ad. Each failed load schedules another load with a doubling
 * delay and still lets the screen close. jumpToMainActivity finishes the activity at most once per
 * showAd, and only when canJump allows it.
 */
package teldazo.game.idle.tilematch;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import b.c.d.b.AdError;
import b.c.d.b.AdInfo;
import b.c.d.b.AdRequestInfo;
import b.c.h.b.DismissInfo;
import b.c.h.b.SplashAd;
import b.c.h.b.SplashAdListener;

import com.anythink.network.toutiao.TTATRequestInfo;

import java.util.Timer;
import java.util.TimerTask;

public class SplashAdController implements SplashAdListener {

    private static final String LOG_TAG = "SplashAdController";

    private static volatile SplashAdController gInstance;

    private SplashAdController() {}

    public static SplashAdController getInstance() {
        if (gInstance == null) {
            synchronized (SplashAdController.class) {
                if (gInstance == null) {
                    gInstance = new SplashAdController();
                }
            }
        }

        return gInstance;
    }

    private Activity mActivity;

    private FrameLayout mContainer;

    private SplashAd splashAd;

    /**
     * The SplashAd is created only on the first call, using this activity. Later calls only swap
     * the activity and container that show and finish use.
     */
    protected void initialize(@NonNull Activity activity, FrameLayout container) {
        mActivity = activity;
        mContainer = container;

        if (splashAd == null) {
            AdRequestInfo requestInfo = new TTATRequestInfo(Constants.PANGLE_SPLASH_APP_ID, Constants.PANGLE_SPLASH_SLOT_ID, false);
            requestInfo.setAdSourceId(Constants.PANGLE_SPLASH_AD_SOURCE_ID);
            int timeoutMS = 5000;
            splashAd = new SplashAd(mActivity, Constants.AD_PLACEMENT_ID_SPLASH, requestInfo, this, timeoutMS);
        }
    }

    /**
     * Counts failed loads in a row. Any successful load resets it to zero, and the retry task
     * reads it when it fires.
     */
    private int retry = 0;

    /**
     * True while a showAd call is waiting on its own load. A load that finishes at any other time,
     * such as the preload after a dismissal, only keeps the ad for isAdReady.
     */
    private boolean isImmediateShow = true;

    @Override
    public void onAdLoaded() {
        Log.e(LOG_TAG, "onAdLoadSuccess");
        retry = 0;
        if (isImmediateShow) {
            splashAd.show(mActivity, mContainer);
            isImmediateShow = false;
        }
    }

    @Override
    public void onAdShow(AdInfo adInfo) {}

    @Override
    public void onAdDismiss(AdInfo adInfo, DismissInfo dismissInfo) {
        // reload next splash ad
        splashAd.loadAd();
        // Runs after the preload has started, so the next showAd can find an ad ready. Finishing
        // still depends on canJump.
        jumpToMainActivity();
    }

    @Override
    public void onAdClick(AdInfo adInfo) {}

    @Override
    public void onNoAdError(AdError errorInfo) {
        Log.e(LOG_TAG, "onNoAdError:" + errorInfo.getMessage());
        retry++;
        // The load that showAd waited on has failed, so the retry's ad is kept for a later showAd.
        isImmediateShow = false;
        // Each failure creates a new Timer, and the delay doubles with each failure in a row:
        // retry 1 waits 2000 ms, 2 waits 4000 ms and 3 waits 8000 ms.
        Timer timer = new Timer();
        // Exponential back-off
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.e(LOG_TAG, "retry:" + retry);
                splashAd.loadAd();
            }
        }, (long) (1000 * Math.pow(2, retry)));

        // A failed load still lets the screen close, so the user is not left on an empty splash.
        jumpToMainActivity();
    }

    /**
     * Shared with SplashActivity. False means finishing has to wait for the next onResume.
     */
    boolean canJump;

    /**
     * Set on the first finish, so repeated dismiss or error callbacks finish the activity only
     * once per showAd.
     */
    boolean hasHandleJump = false;

    public void jumpToMainActivity() {
        // A call made while canJump is false records the request by setting it to true and
        // returns. SplashActivity.onResume then sees true and calls back in to finish.
        if (!canJump) {
            canJump = true;
            return;
        }

        if (!hasHandleJump) {
            hasHandleJump = true;
            // Kill SplashActivity for recovering MainActivity
            mActivity.finish();
        }
    }

    public void showAd() {
        // Resetting both flags means this showing cannot finish until the activity resumes, and
        // can finish only once.
        canJump = false;
        hasHandleJump = false;

        if (splashAd.isAdReady()) {
            Log.i(LOG_TAG, "SplashAd is ready to show.");
            splashAd.show(mActivity, mContainer);
        } else {
            isImmediateShow = true;
            splashAd.loadAd();
        }
    }
}
