/*
 * Checks two bridge calls. sendEmail opens a mail composer with an ACTION_SENDTO intent whose data
 * is a mailto URI of the given address. sendJsErrorReport writes the script's message at error
 * level under the bridge's log tag.
 */
package teldazo.game.idle.tilematch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BridgeMailAndErrorsTest {

    @Test
    public void sendEmailStartsAMailtoIntentAndScriptErrorsAreLoggedAsErrors() {
        MainActivity game = Launcher.launch().get();
        CustomJSBridge.sendEmail("someone@example.com");
        // The intent is read from the game activity's shadow, so the bridge must start it from
        // that activity.
        Intent mail = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:someone@example.com", mail.getDataString());

        CustomJSBridge.sendJsErrorReport("TypeError: tile is undefined");
        ShadowLog.LogItem report = ShadowLog.getLogsForTag("CustomJSBridge").get(0);
        assertEquals(Log.ERROR, report.type);
        assertEquals("TypeError: tile is undefined", report.msg);
    }
}
