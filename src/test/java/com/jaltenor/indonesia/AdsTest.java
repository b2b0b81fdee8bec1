/*
 * Robolectric tests of the ad flow against a local StubServer. Ad networks are switched on through
 * static fill flags, and the backend's promo object sets the ad counts. Taps on video tiles are
 * checked for whether they start PlayerActivity or show an ad first. Each test begins online with
 * AppData.pageIndex at adStartPosition, so the first tap reaches the ad gate. tearDown restores
 * the flags and counts because static fields keep their values after a test method ends.
 */
package com.jaltenor.indonesia;

import static com.jaltenor.indonesia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.home.SplashScreen;
import com.jaltenor.indonesia.library.AppOpenManager;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.home.SettingsActivity;
import com.jaltenor.indonesia.p.FragmentHome_P;
import com.jaltenor.indonesia.p.FragmentTrending_P;
import com.jaltenor.indonesia.userlogin.User_Profile_Visit;
import com.jaltenor.indonesia.player.PlayerActivity;

import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialAdLoader;
import app.listeners.HomeItemListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.setOnline(true);
        AppData.pageIndex = AppData.adStartPosition;
    }

    @After
    public void tearDown() {
        // The other tests rely on every fill flag being false, meaning no network answers with an
        // ad.
        MobileAds.fill = false;
        UnityAds.fill = false;
        InterstitialAdLoader.unityAdLoaded = false;
        // the app's own counts, which a test's backend config changed
        AppData.adStartPosition = 4;
        AppData.adInterval = 6;
        AppData.refreshInterval = 45;
        server.stop();
    }

    private MainActivity main;

    /**
     * Waits for more than five videos and the custom ad items, then lays the list out; without a
     * layout findViewHolderForAdapterPosition returns null.
     */
    private FragmentHome_P home() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHome_P home = PortraitTest.tab(main, R.id.portrait, R.id.p_home);
        waitFor(() -> home.videoList.size() > 5 && !AppData.customAdItems.isEmpty());
        PortraitTest.layout(home.recyclerView);
        return home;
    }

    @Test
    public void withNoFillTheTapShowsACustomAdAndClosingItOpensThePlayer() throws Exception {
        FragmentHome_P home = home();
        // With no network fill, the tap shows the in-app ad instead of starting an activity.
        home.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.Video_Click).performClick();
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.adContainer.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, main.adContainer.getVisibility());
        // The player starts only once the ad is closed, and the counter restarts from 0.
        assertEquals(PlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AppData.pageIndex);
    }

    @Test
    public void googleInterstitialDismissedOpensThePlayer() throws Exception {
        MobileAds.fill = true;
        FragmentHome_P home = home();
        // With fill on, home() has already loaded an interstitial before any tap.
        assertNotNull(InterstitialAdLoader.interstitialAd);
        home.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.Video_Click).performClick();
        waitFor(() -> InterstitialAd.showing != null);
        // Dismissing, not the tap, is what starts the player.
        InterstitialAd.showing.dismiss();
        assertEquals(PlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backendCountsSetTheInterstitialGateTheAdRowsAndThePlayersAd() throws Exception {
        // The counts are written before MainActivity is built; refreshInterval reaching 3 shows
        // that the config answer was applied.
        com.google.gson.JsonObject promo = server.data.getAsJsonObject("promo");
        promo.addProperty("Interstitial_call", 2);
        promo.addProperty("Native_call", 3);
        promo.addProperty("Interstitial_swipe", 3);
        FragmentHome_P home = home();
        waitFor(() -> AppData.refreshInterval == 3);
        // A refresh reloads the list after the new counts are in, so the ad rows follow them.
        home.swipeRefresh.setRefreshing(true);
        new HomeItemListener(home).onRefresh();
        waitFor(() -> !home.videoList.isEmpty() && !home.swipeRefresh.isRefreshing());
        // a native row before every third video
        assertEquals(0, ((VideoColumname) home.videoList.get(3)).getViewtype());
        // Rows 4 and 8 are ad rows with three video rows, 5 to 7, between them.
        assertEquals(1, ((VideoColumname) home.videoList.get(4)).getViewtype());
        assertEquals(1, ((VideoColumname) home.videoList.get(8)).getViewtype());

        // With an Interstitial_call of 2 and the counter at 0, the first two taps start the player
        // and the third shows the in-app ad.
        AppData.pageIndex = 0;
        PortraitTest.layout(home.recyclerView);
        View tile = home.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.Video_Click);
        tile.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        tile.performClick();
        // getNextStartedActivity consumes the intent it returns, so this is the second tap's
        // intent; it is kept to build the player below.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull(open);
        tile.performClick();
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, open).setup().get();
        for (int page = 3; page <= 5; page++) {
            assertEquals(View.GONE, player.customAdsLayout.getVisibility());
            // Each page is scrolled to and laid out, and the idle scroll state is reported by hand
            // so the player reads its new position.
            player.recyclerView.scrollToPosition(page);
            PortraitTest.layout(player.recyclerView);
            player.layoutManager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            assertEquals(page, player.position);
        }
        // the fourth page shown (the first and three swipes) brings the ad
        assertEquals(View.VISIBLE, player.customAdsLayout.getVisibility());
    }

    @Test
    public void appOpenAdLoadsAtStartAndShowsWhenTheAppComesBack() throws Exception {
        MobileAds.fill = true;
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // The Application's AppOpenManager loads its ad during start-up, and nothing shows yet.
        waitFor(() -> Application.appOpenManager.appOpenAd != null);
        assertNull(AppOpenAd.showing);
        // Pausing and stopping, then starting again, stands for leaving the app and coming back,
        // which is when the app-open ad shows.
        splash.pause().stop();
        splash.start();
        assertTrue(AppOpenManager.isShowingAd);
        AppOpenAd.showing.dismiss();
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void bannerWithNoFillFallsBackToTheCustomBanner() throws Exception {
        // home() runs first so the custom ad items are loaded; the settings banner falls back to
        // them when no network fills.
        home();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitFor(() -> BannerAdLoader_shown(settings));
        RelativeLayout custom = settings.findViewById(R.id.banner_custom);
        assertEquals(View.VISIBLE, custom.getVisibility());
        assertTrue(custom.getChildCount() > 0);
    }

    @Test
    public void unityBannerShowsWithoutTheEmptyAdMobView() throws Exception {
        UnityAds.fill = true;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RelativeLayout unity = settings.findViewById(R.id.banner_unity);
        // Unity fills here while MobileAds does not, so the AdMob view stays hidden.
        waitFor(() -> unity.getChildCount() > 0);
        assertEquals(View.VISIBLE, unity.getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.banner_admob).getVisibility());
    }

    @Test
    public void unityInterstitialThatCannotShowStillOpensTheTappedVideo() throws Exception {
        home();
        FragmentTrending_P popular = PortraitTest.tab(main, R.id.portrait, R.id.p_trending);
        waitFor(() -> popular.videoList.size() > 3);
        // Unity reported a loaded ad, but showing it fails (the stand-in has none to show)
        InterstitialAdLoader.unityAdLoaded = true;
        tapFirstVideo(popular.recyclerView, popular.videoList);
        // Idles the main looper once so work posted by the tap runs.
        waitFor(() -> true);
        assertEquals(PlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Intent open = new Intent().putExtra("u_id", "u2").putExtra("firstname", "Budi").putExtra("lastname", "Santoso").putExtra("pic", "");
        User_Profile_Visit page = Robolectric.buildActivity(User_Profile_Visit.class, open).setup().get();
        waitFor(() -> page.videoList != null && !page.videoList.isEmpty());
        // The counter is set back to the ad threshold so the profile page's tap meets the ad gate
        // again.
        AppData.pageIndex = AppData.adStartPosition;
        tapFirstVideo(page.recyclerView, page.videoList);
        waitFor(() -> true);
        assertEquals(PlayerActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Lays the list out, skips leading ad rows (viewtype other than 0) and taps the first video
     * tile; a list with no video row throws IndexOutOfBoundsException.
     */
    private static void tapFirstVideo(RecyclerView list, java.util.List items) {
        PortraitTest.layout(list);
        int position = 0;
        while (((VideoColumname) items.get(position)).getViewtype() != 0) position++;
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.Video_Click).performClick();
    }

    /**
     * True once the custom banner container holds a child view.
     */
    private static boolean BannerAdLoader_shown(SettingsActivity settings) {
        return ((RelativeLayout) settings.findViewById(R.id.banner_custom)).getChildCount() > 0;
    }

    /**
     * Counts promo() calls within one test; JUnit creates a new instance per test method, so the
     * count starts at 0 in each.
     */
    private int promoCalls;

    /**
     * Rewrites the promo and builds a fresh MainActivity. Returns the dialog that contains
     * R.id.rate, or null when no dialog with that view was shown.
     */
    private Dialog promo(String type, String version, String force) throws Exception {
        com.google.gson.JsonObject promo = server.data.getAsJsonObject("promo");
        promo.addProperty("type", type);
        promo.addProperty("newversionname", version);
        promo.addProperty("force", force);
        // a swipe count of this call's own tells that its answer is in
        int swipes = ++promoCalls;
        promo.addProperty("Interstitial_swipe", swipes);
        // Clearing the shadow's dialog record keeps a dialog from an earlier call from being
        // returned.
        ShadowDialog.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> AppData.refreshInterval == swipes);
        // After the config answer, the sleep and an extra idle give the dialog time to be shown on
        // the main looper.
        Thread.sleep(200);
        waitFor(() -> true);
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.findViewById(R.id.rate) != null ? latest : null;
    }

    @Test
    public void updateDialogShowsForAnotherVersionOnlyAndForceHidesItsCloseButton() throws Exception {
        // The three calls run in order within one test, with swipe counts 1, 2 and 3.
        assertNull(promo("update", "1.0", "false"));
        Dialog update = promo("update", "2.0", "false");
        assertTrue(update.isShowing());
        assertEquals(View.VISIBLE, update.findViewById(R.id.yes).getVisibility());
        Dialog forced = promo("update", "2.0", "true");
        assertEquals(View.GONE, forced.findViewById(R.id.yes).getVisibility());
    }
}
