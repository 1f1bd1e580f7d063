/*
 * Checks that CustomJSBridge's analytics events reach MobclickAgent, which here logs each event
 * with the app key and channel that UMConfigure got at init, so one log line proves both steps.
 */
package teldazo.game.idle.tilematch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeAnalyticsTest {

    @Test
    public void eventsReachMobclickAgentWithTheirIdAndAttributes() {
        Launcher.launch();
        CustomJSBridge.initSdk();
        // An empty attribute string is expected to send the event with no attributes.
        CustomJSBridge.emitUMEvent("level_start", "");
        CustomJSBridge.emitUMEvent("level_end", "{\"level\":3}");

        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("MobclickAgent");
        String from = "appkey=" + Constants.UM_APP_KEY + " channel=" + Constants.UM_CHANNEL;
        assertEquals(from + " event=level_start", sent.get(0).msg);
        assertEquals(from + " event=level_end attributes={\"level\":3}", sent.get(1).msg);
    }
}
