/*
 * Checks the toolbar menu, the settings screen and the user tab under Robolectric. The click
 * helper fires a menu item through the activity shadow and returns the next started Intent. The
 * target helper reduces that Intent to its component class name, so most assertions compare class
 * names. Each call consumes one started Intent, so clicks and reads must stay paired in order.
 * Settings are written by building SettingsActivity and toggling its switches. Their effect is
 * then observed in an activity built later, or in OneSignal's pushDisabled flag.
 */
package com.jaltenor.indonesia;

import static com.jaltenor.indonesia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.jaltenor.indonesia.f.Favorite_Activity_F;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.home.PrivacyPolicy;
import com.jaltenor.indonesia.home.SettingsActivity;
import com.jaltenor.indonesia.home.TermsOfUse;
import com.jaltenor.indonesia.p.Download_Activity_P;
import com.jaltenor.indonesia.p.Favorite_Activity_P;
import com.jaltenor.indonesia.p.FragmentHome_P;
import com.jaltenor.indonesia.p.SearchActivity_P;
import com.jaltenor.indonesia.player.PlayerActivity;
import com.jaltenor.indonesia.userlogin.UserLogin_P;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuSettingsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.setOnline(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * One started Intent is consumed per call, so a menu item that starts nothing leaves the
     * caller without the Intent it expects.
     */
    private Intent click(int item) {
        shadowOf(main).clickMenuItem(item);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Works only for explicit Intents; the feedback, share, more and rate items are checked
        // through their action, extras or data instead.
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachMenuItemStartsItsScreenOrChooser() {
        assertEquals(Download_Activity_P.class.getName(), target(click(R.id.downloadicon)));
        assertEquals(Favorite_Activity_P.class.getName(), target(click(R.id.favorite)));
        assertEquals(SearchActivity_P.class.getName(), target(click(R.id.search)));
        assertEquals(SettingsActivity.class.getName(), target(click(R.id.setting)));
        assertEquals(PrivacyPolicy.class.getName(), target(click(R.id.privacypolicy)));
        // Feedback is wrapped in a chooser: the email Intent sits in EXTRA_INTENT, and its first
        // EXTRA_EMAIL recipient is compared.
        Intent feedback = click(R.id.feedback);
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent email = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@videoapp.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Share is also unwrapped from EXTRA_INTENT; only the ending of its text, the app's
        // package id, is pinned.
        Intent share = ((Intent) click(R.id.shareapp).getParcelableExtra(Intent.EXTRA_INTENT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.jaltenor.indonesia"));
        // More and rate us carry a data URI rather than a component, so getDataString is compared.
        assertEquals("https://play.google.com/store/search?q=pub:Sample Apps", click(R.id.more).getDataString());
        assertTrue(click(R.id.rateus).getDataString().endsWith("details?id=com.jaltenor.indonesia"));
    }

    @Test
    public void funnyModeHidesDownloadsAndSearchAndOpensItsBookmarks() {
        // After the mode switch the main looper is idled, so queued menu updates run before the
        // items' visibility is read.
        main.findViewById(R.id.btn_mode).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Menu menu = ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.downloadicon).isVisible());
        assertFalse(menu.findItem(R.id.search).isVisible());
        // In this mode the favorite item opens Favorite_Activity_F instead of the portrait list.
        assertEquals(Favorite_Activity_F.class.getName(), target(click(R.id.favorite)));
    }

    @Test
    public void autoplayOffStopsThePlayerStartingOnItsOwn() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((SwitchCompat) settings.findViewById(R.id.switchButton)).setChecked(false);
        // This test starts its own server, since setUp does not, and waits for more than three
        // rows before opening the player at position 1.
        server.StubServer server = AppTestSupport.startServer();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHome_P home = PortraitTest.tab(again, R.id.portrait, R.id.p_home);
        waitFor(() -> home.videoList.size() > 3);
        home.openPlayer(1);
        // The player is built from the Intent openPlayer started, so autoPlay reflects the stored
        // switch state.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertFalse(player.autoPlay);
        server.stop();
    }

    @Test
    public void notificationSwitchTurnsPushOffAndOn() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat notifications = settings.findViewById(R.id.switchButton_notification);
        // Each toggle must change OneSignal.pushDisabled at once, without restarting any screen.
        notifications.setChecked(false);
        assertTrue(OneSignal.pushDisabled);
        notifications.setChecked(true);
        assertFalse(OneSignal.pushDisabled);
    }

    @Test
    public void userTabButtonsOpenTermsAndPrivacy() {
        // The user tab sits in the p_download slot of the portrait host; its two buttons must
        // start TermsOfUse and PrivacyPolicy.
        UserLogin_P user = PortraitTest.tab(main, R.id.portrait, R.id.p_download);
        user.getView().findViewById(R.id.tearmsofuse_button).performClick();
        assertEquals(TermsOfUse.class.getName(), target(shadowOf(main).getNextStartedActivity()));
        user.getView().findViewById(R.id.privacypolicy_button).performClick();
        assertEquals(PrivacyPolicy.class.getName(), target(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void termsShowsItsTitleAndTheUpArrowClosesEachPage() throws Exception {
        UserLogin_P user = PortraitTest.tab(main, R.id.portrait, R.id.p_download);
        user.getView().findViewById(R.id.tearmsofuse_button).performClick();
        Intent terms = shadowOf(main).getNextStartedActivity();
        user.getView().findViewById(R.id.privacypolicy_button).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        // Terms, privacy and settings are each built from their real Intent; Class.forName with
        // asSubclass turns the component name back into an Activity class for buildActivity.
        for (Intent open : new Intent[]{terms, privacy, click(R.id.setting)}) {
            android.app.Activity page = Robolectric.buildActivity(Class.forName(target(open)).asSubclass(android.app.Activity.class), open).setup().get();
            Toolbar toolbar = page.findViewById(R.id.toolbar);
            // Only TermsOfUse has its title checked, but all three pages must be finishing after
            // the up arrow is clicked.
            if (page instanceof TermsOfUse) assertEquals("Terms Of Use", toolbar.getTitle().toString());
            View up = null;
            // The last ImageButton child of the toolbar is taken as the up arrow.
            for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) up = toolbar.getChildAt(i);
            up.performClick();
            assertTrue(page.isFinishing());
        }
    }
}
