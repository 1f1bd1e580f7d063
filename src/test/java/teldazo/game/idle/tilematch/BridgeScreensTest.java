/*
 * Checks that showSplashAd starts SplashActivity from the game, and that exitGame, called from
 * another thread, finishes the game only once the main looper runs.
 */
package teldazo.game.idle.tilematch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeScreensTest {

    @Test
    public void showSplashAdOpensTheSplashScreenAndExitGameBacksOutOnTheUiThread() throws InterruptedException {
        MainActivity game = Launcher.launch().get();
        CustomJSBridge.showSplashAd();
        assertEquals(SplashActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        Thread script = new Thread(CustomJSBridge::exitGame);
        script.start();
        script.join();
        // The game is still running after the thread ends, since exitGame is expected to post its
        // finish to the UI thread.
        assertFalse(game.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }
}
