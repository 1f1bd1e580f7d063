/*
 * Runs the WeChat login path through the SDK. Registering creates the API object, Robolectric's
 * package manager has no WeChat app, and sendAuth must still return without throwing.
 */
package teldazo.game.idle.tilematch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeWeChatTest {

    @Test
    public void loginGoesThroughTheSdkWhichFindsNoWeChatAppHere() {
        Launcher.launch();
        CustomJSBridge.regToWx();
        assertNotNull(CustomJSBridge.wxApi);
        assertFalse(CustomJSBridge.isWXInstalled());
        CustomJSBridge.sendAuth();
    }
}
