/*
 * Tests that AppStateController follows the process lifecycle and the activities shown. Recorder
 * collects the foreground and background events from the default EventBus in arrival order. The
 * first test uses it to check a cold start, a background event after the lifecycle's delay, and a
 * warm return that also opens SplashActivity. The second test checks which activity class is
 * reported as current as activities are shown and destroyed.
 */
package teldazo.game.idle.tilematch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStateControllerTest {

    public static class Recorder {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onForeground(AppStateController.AppGoToForegroundEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onBackground(AppStateController.AppGoToBackgroundEvent event) {
            events.add(event);
        }
    }

    @Test
    public void processLifecyclePostsColdThenBackgroundThenWarmWhichOpensTheSplashAd() {
        Application app = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        AppStateController state = AppStateController.getInstance();

        ActivityController<MainActivity> game = Launcher.launch();
        AppStateController.AppGoToForegroundEvent cold = (AppStateController.AppGoToForegroundEvent) recorder.events.get(0);
        assertTrue(cold.isColdStart);
        assertSame(game.get(), cold.activity);
        assertTrue(state.isForeground());
        // A cold start is expected to open nothing; the splash screen comes only on a warm return.
        assertNull(shadowOf(app).getNextStartedActivity());

        game.pause().stop();
        // ProcessLifecycleOwner waits 700 ms after the last activity stops before it dispatches
        // ON_STOP, so idling 800 ms lets the background event through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(recorder.events.get(1) instanceof AppStateController.AppGoToBackgroundEvent);
        assertFalse(state.isForeground());

        // Bringing the same activity back through restart and resume is what the process lifecycle
        // counts as a warm return.
        game.restart().resume();
        AppStateController.AppGoToForegroundEvent warm = (AppStateController.AppGoToForegroundEvent) recorder.events.get(2);
        assertFalse(warm.isColdStart);
        assertSame(game.get(), warm.activity);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Three events in all: the warm return posts exactly one foreground event and no extra
        // background event.
        assertEquals(3, recorder.events.size());
    }

    @Test
    public void tracksTheLatestShownActivityUntilItIsDestroyed() {
        AppStateController state = AppStateController.getInstance();
        // setup runs create, start and resume, after which the shown activity is the current one.
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(MainActivity.class, state.getCurrentActivityClass());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(SplashActivity.class, state.getCurrentActivityClass());
        game.pause().stop().destroy();
        // Destroying an activity that is no longer the latest leaves the current one in place.
        assertEquals(SplashActivity.class, state.getCurrentActivityClass());
        splash.pause().stop().destroy();
        // Once the last tracked activity is destroyed, nothing is current and the class is null.
        assertNull(state.getCurrentActivityClass());
    }
}
