/*
 * Checks the device facts that CustomJSBridge gives the script, after launching the game, against
 * values put on Robolectric's shadows or its defaults. The second test covers the empty string
 * that AndroidUtils.getIMEI returns in place of an IMEI.
 */
package teldazo.game.idle.tilematch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldazo.game.idle.tilematch.utils.AndroidUtils;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BridgeDeviceFactsTest {

    @Test
    public void gettersAnswerWithTheDevicesValues() {
        MainActivity game = Launcher.launch().get();
        // Values are put on the shadows first, so the getters must read the device rather than
        // give fixed strings.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        shadowOf(game.getSystemService(TelephonyManager.class)).setImei("490154203237518");

        assertEquals("teldazo.game.idle.tilematch", CustomJSBridge.getPackageName());
        assertEquals("9774d56d682e549c", CustomJSBridge.getAndroidId());
        assertEquals("490154203237518", CustomJSBridge.getIMEI());
        assertEquals("1.0", CustomJSBridge.getAppVersion());
        assertEquals("en", CustomJSBridge.getLanguage());
        assertEquals("Android", CustomJSBridge.getOS());
        assertEquals(Build.VERSION.RELEASE, CustomJSBridge.getOSVersion());
        // Robolectric reports this manufacturer and this MAC address by default.
        assertEquals("robolectric", CustomJSBridge.getManufacturer());
        assertEquals("02:00:00:00:00:00", CustomJSBridge.getMacAddress());
        String oaid = CustomJSBridge.getOAID();
        // Only a canonical UUID string survives parsing and reformatting unchanged. The second
        // call must give the same id, read back from SharedPreferences.
        assertEquals(oaid, UUID.fromString(oaid).toString());
        assertEquals(oaid, CustomJSBridge.getOAID());
        // Unlike getOAID, uuid is expected to be new on each call.
        assertNotEquals(CustomJSBridge.uuid(), CustomJSBridge.uuid());
    }

    @Test
    public void imeiIsEmptyWhereTheDeviceHasNoneOrRefusesIt() {
        MainActivity game = Launcher.launch().get();
        // With no IMEI set, the shadow gives null, which getIMEI turns into an empty string.
        assertEquals("", AndroidUtils.getIMEI(game));
        shadowOf(game.getSystemService(TelephonyManager.class)).setImei("490154203237518");
        // Without the phone-state permission, the shadow throws SecurityException, which getIMEI
        // catches, so even the set IMEI is not returned.
        shadowOf(game.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        assertEquals("", AndroidUtils.getIMEI(game));
    }
}
