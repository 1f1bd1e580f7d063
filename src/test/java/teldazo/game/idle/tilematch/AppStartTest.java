/*
 * Checks app start-up under Robolectric in two processes. In the main process, the manifest's
 * MainApplication is expected to register itself on the default EventBus, and the launch intent
 * opens MainActivity, which GlobalObject and AppStateController then both report. In a second
 * process, set up by hand, only the WebView data directory suffix is expected to be set, to the
 * process name, with no bus registration.
 */
package teldazo.game.idle.tilematch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.webkit.WebViewFactory;

import com.cocos.lib.GlobalObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void androidCreatesMainApplicationThenOpensTheLauncherGameActivity() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertTrue(EventBus.getDefault().isRegistered(app));

        MainActivity game = Launcher.launch().get();

        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        // CocosActivity hands itself to GlobalObject in onCreate, so the launched instance must be
        // the one held there.
        assertSame(game, GlobalObject.getActivity());
        assertEquals(MainActivity.class, AppStateController.getInstance().getCurrentActivityClass());
    }

    @Test
    public void inAnotherProcessItOnlySetsTheWebViewDataDirectorySuffix() {
        String process = "teldazo.game.idle.tilematch:sandbox";
        Application main = RuntimeEnvironment.getApplication();
        // The name is set both on the shadow and in the running-process list, so
        // Application.getProcessName and a pid lookup like AndroidUtils.getCurrentProcessName both
        // see it.
        ShadowApplication.setProcessName(process);
        shadowOf(main.getSystemService(ActivityManager.class)).setProcesses(
                List.of(new ActivityManager.RunningAppProcessInfo(process, Process.myPid(), null)));

        MainApplication other = new MainApplication();
        // attach is a hidden method, called by reflection to give the new application a base
        // context, as the framework does before onCreate.
        ReflectionHelpers.callInstanceMethod(Application.class, other, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, main.getBaseContext()));
        other.onCreate();

        assertEquals(process, ReflectionHelpers.callStaticMethod(WebViewFactory.class, "getDataDirectorySuffix"));
        assertFalse(EventBus.getDefault().isRegistered(other));
        // the default bus of this JVM is already installed: the second install is caught and logged
        assertEquals("Fail to init EventBus", ShadowLog.getLogsForTag("MainApplication").get(0).msg);
    }
}
