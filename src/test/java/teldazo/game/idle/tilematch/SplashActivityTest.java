/*
 * Tests SplashActivity with SplashAdController and the SplashAd used here, whose loadAd fills a
 * plain ad through a post to the main looper and whose Skip button dismisses it. The tests cover
 * several cases: a ready ad is shown, a skip finishes the screen and reloads, and a missing fill
 * finishes at once and retries after two seconds. An ad that loads after a screen gave up is kept
 * for the next screen, and a dismiss while paused waits for resume.
 */
package teldazo.game.idle.tilematch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import b.c.d.b.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** SplashActivity as the app opens it, by an intent; not yet created. */
    private static ActivityController<SplashActivity> splash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent);
    }

    private static ViewGroup container(SplashActivity splash) {
        return splash.findViewById(R.id.splash_ad_container);
    }

    private static void skip(SplashActivity splash) {
        // SplashAd.show makes the ad view the container's only child and puts Skip as that view's
        // first child.
        ViewGroup ad = (ViewGroup) container(splash).getChildAt(0);
        Button skip = (Button) ad.getChildAt(0);
        assertEquals("Skip", skip.getText().toString());
        // The click runs SplashAd's Skip listener, which removes the ad view and then calls
        // onAdDismiss.
        skip.performClick();
    }

    @Test
    public void showsTheAdAndSkipReloadsAndFinishesThenTheReadyAdShowsAtOnce() {
        SplashActivity first = splash().setup().get();
        assertEquals(1, container(first).getChildCount());
        skip(first);
        assertEquals(0, container(first).getChildCount());
        assertTrue(first.isFinishing());
        // Idling delivers the reload's posted onAdLoaded, so an ad is ready before the second
        // screen opens.
        shadowOf(Looper.getMainLooper()).idle();

        // This screen is only created, so the ready ad must already be shown in onCreate.
        SplashActivity second = splash().create().get();
        assertEquals(1, container(second).getChildCount());
    }

    @Test
    public void noAdFinishesAtOnceAndRetriesTheLoadTwoSecondsLater() throws InterruptedException {
        SplashActivity splash = splash().setup().get();
        long start = System.nanoTime();
        // Calling the controller's callback directly acts as a load that filled nothing.
        SplashAdController.getInstance().onNoAdError(new AdError("no fill"));
        assertTrue(splash.isFinishing());

        // The retry is waited for in real time by polling its log line, and the test fails after
        // ten seconds.
        while (ShadowLog.getLogsForTag("SplashAdController").stream().noneMatch(log -> log.msg.equals("retry:1"))) {
            assertTrue((System.nanoTime() - start) / 1_000_000 < 10_000);
            Thread.sleep(20);
        }
        // At least 2000 ms must pass between the failure and the first retry.
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 2000);
    }

    @Test
    public void anAdLoadedAfterTheFailedLoadFinishedTheScreenWaitsForTheNextShowing() {
        // The first screen uses up any ready ad, so the second one waits on a load, which fails.
        splash().setup();
        // This screen is created while no ad is ready, so it is still waiting when the failure
        // arrives.
        ActivityController<SplashActivity> controller = splash().create();
        SplashAdController.getInstance().onNoAdError(new AdError("no fill"));
        SplashActivity failed = controller.start().resume().get();
        assertTrue(failed.isFinishing());
        // Idling delivers onAdLoaded from the retried load, and the finished screen must not take
        // that ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container(failed).getChildCount());

        // The late ad is kept and shown by the next screen as soon as it is created.
        assertEquals(1, container(splash().create().get()).getChildCount());
    }

    @Test
    public void aDismissWhilePausedFinishesOnResumeAndBackIsIgnored() {
        ActivityController<SplashActivity> controller = splash().setup();
        SplashActivity splash = controller.get();
        // Back is expected to do nothing while the ad shows, which leaves Skip as the only way
        // out.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        controller.pause();
        // A dismiss while paused only leaves the screen open, and finishing is expected to wait
        // for onResume.
        skip(splash);
        assertFalse(splash.isFinishing());
        controller.resume();
        assertTrue(splash.isFinishing());
    }
}
