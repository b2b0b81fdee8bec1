/*
 * Tests app start-up: the splash screen's hand-off to MainActivity with ad settings from the
 * server, the offline dialog, the rating prompt on the third start and the double back-press exit.
 * setUp starts StubServer and sets the app online, and tearDown stops the server.
 */
package com.jaltenor.indonesia;

import static com.jaltenor.indonesia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.home.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.setOnline(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherReachesMainWithServerAdIds() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Before handing off, the splash must have stored the ad ids returned by the server in
        // AppData.
        assertEquals("server-interstitial", AppData.interstitialAdUnit);
        assertEquals("server-unity-interstitial", AppData.unityInterstitialPlacement);
        assertFalse(AppData.customAdItems.isEmpty());
    }

    @Test
    public void offlineSplashShowsDialogAndTryAgainRestarts() {
        // Offline is set before the splash is built, so the dialog appears during setup; its
        // positive button must finish this splash and start a new SplashScreen.
        AppTestSupport.setOnline(false);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet connection", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the button click before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(SplashScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingPromptShowsOnTheThirdStart() {
        // Each pass builds a new MainActivity, and the start count carries over between builds, so
        // the RatingDialog must show only when start == 3; ShadowDialog.reset clears the last
        // dialog so getLatestDialog belongs to this start.
        for (int start = 1; start <= 3; start++) {
            ShadowDialog.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            Dialog shown = ShadowDialog.getLatestDialog();
            assertEquals(start == 3, shown instanceof RatingDialog && shown.isShowing());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Advancing the looper by 2100 ms puts the second press outside the two-second window, so
        // it counts as a new first press, and only the third press right after it finishes the
        // activity.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse("the first press was more than two seconds ago", main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
