/*
 * A full-screen activity that shows the splash ad from SplashAdController in its container and
 * hides the system bars. It works with the controller through the canJump flag: onPause clears it
 * and onResume sets it. A dismissal that happens while the activity is paused, for example after
 * the user opened the ad, is held back, and the activity finishes on the next resume. Back presses
 * do nothing, so closing is left to the controller.
 */
package teldazo.game.idle.tilematch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

public class SplashActivity extends Activity {

    private static final String LOG_TAG = "SplashActivity";

    private SplashAdController mSplashAdController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setImmersiveMode();

        setContentView(R.layout.splash_ad_show);
        FrameLayout container = findViewById(R.id.splash_ad_container);

        // The controller is a shared instance, so initialize points it at this activity and
        // container before showAd uses them.
        mSplashAdController = SplashAdController.getInstance();
        mSplashAdController.initialize(this, container);

        mSplashAdController.showAd();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Applied again each time focus returns, so bars that appeared while the window lacked
            // focus are hidden again.
            hideSystemUI();
        }
    }

    private void setImmersiveMode() {
        // Lay the window out into the display cutout and hide the system bars;
        // on platforms without these fields the lookup fails and nothing changes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        try {
            // Both fields are looked up in the same try block as the flags below, so a missing
            // cutout field also skips the system UI flags.
            Field layoutInDisplayCutoutMode = lp.getClass().getField("layoutInDisplayCutoutMode");
            Field shortEdgesField = lp.getClass().getDeclaredField("LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES");
            layoutInDisplayCutoutMode.setInt(lp, shortEdgesField.getInt(null));
            int SYSTEM_UI_FLAG_IMMERSIVE_STICKY = View.class.getDeclaredField("SYSTEM_UI_FLAG_IMMERSIVE_STICKY").getInt(null);
            getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    private void hideSystemUI() {
        // Enables sticky immersive mode.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Hide status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On the first resume after onCreate this is false, because showAd has just cleared it, so
        // the ad is not cut short. If the controller asked to jump while the activity was paused,
        // jumpToMainActivity set the flag to true and the jump happens now.
        if (mSplashAdController.canJump) {
            mSplashAdController.jumpToMainActivity();
        }
        // From here on, a dismissal that arrives while the activity is resumed finishes it at
        // once.
        mSplashAdController.canJump = true;
    }

    @Override
    protected void onPause() {
        // Cleared before the activity leaves the foreground, so a dismissal arriving now waits for
        // onResume instead of finishing a paused screen.
        mSplashAdController.canJump = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // To disable BACK button
    @Override
    public void onBackPressed() {}
}
