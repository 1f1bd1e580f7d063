/*
 * Checks that showSplash, called off the main thread as the script side would call it, puts the
 * logo image over the game's content once the main looper runs, and that hideSplash hides it. A
 * hideSplash before any showSplash must add nothing.
 */
package teldazo.game.idle.tilematch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeLogoOverlayTest {

    @Test
    public void showSplashFromTheScriptThreadCoversTheGameWithTheLogoAndHideSplashHidesIt() throws InterruptedException {
        MainActivity game = Launcher.launch().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        CustomJSBridge.hideSplash();
        assertEquals(0, content.getChildCount());

        Thread script = new Thread(CustomJSBridge::showSplash);
        script.start();
        script.join();
        // The logo is expected to be added by work posted to the main thread, so it appears only
        // after the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView logo = (ImageView) content.getChildAt(0);
        assertEquals(R.drawable.logo_with_bg, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, logo.getVisibility());
        // Called on the test's main thread, hideSplash takes effect without idling.
        CustomJSBridge.hideSplash();
        assertEquals(View.GONE, logo.getVisibility());
    }
}
