/*
 * Tests the portrait mode's home, popular and player-opening flows against StubServer, and
 * provides static helpers that the other test classes call. tab looks up a mode host fragment in
 * MainActivity, then a tab inside that host's child fragment manager. ids keeps only the ids of
 * viewtype 0 rows, so rows of other view types, such as ads, are ignored. layout forces a fixed
 * size so RecyclerView binds its rows. Each test calls start() itself, so the database can be
 * prepared before MainActivity loads.
 */
package com.jaltenor.indonesia;

import static com.jaltenor.indonesia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.p.FragmentHome_P;
import com.jaltenor.indonesia.p.FragmentTrending_P;
import com.jaltenor.indonesia.player.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

import db.FavoriteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PortraitTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.setOnline(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    static <T extends Fragment> T tab(MainActivity main, int host, int tab) {
        // host is the mode container and tab the fragment id inside it; the unchecked cast means a
        // wrong id fails only where the result is used.
        Fragment mode = main.getSupportFragmentManager().findFragmentById(host);
        return (T) mode.getChildFragmentManager().findFragmentById(tab);
    }

    static List<Integer> ids(List items) {
        List<Integer> ids = new ArrayList<>();
        // The home list also holds a viewtype 2 row at index 0 and a viewtype 1 row at index 7,
        // which are skipped here.
        for (Object o : items) if (((VideoColumname) o).getViewtype() == 0) ids.add(((VideoColumname) o).getId());
        return ids;
    }

    static void layout(RecyclerView list) {
        // 1080 wide and 20000 tall, both EXACTLY, so a tall list binds many positions at once, for
        // example position 3 for the tap test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    @Test
    public void homeShowsFirstPageWithAdRowsAndNoViewedVideo() throws Exception {
        new FavoriteDatabase(org.robolectric.RuntimeEnvironment.getApplication()).exists(0);
        android.content.ContentValues viewed = new android.content.ContentValues();
        viewed.put("id", 105);
        // A viewed record for id 105 is inserted straight into viewvideostatus before start(), so
        // home must leave video 105 out of every page.
        new FavoriteDatabase(org.robolectric.RuntimeEnvironment.getApplication()).getWritableDatabase().insert("viewvideostatus", null, viewed);
        start();
        FragmentHome_P home = tab(main, R.id.portrait, R.id.p_home);
        // Waits until currentPage is "3", the value reached after the first two pages.
        waitFor(() -> "3".equals(FragmentHome_P.currentPage));
        List<VideoColumname> list = home.videoList;
        assertEquals(2, list.get(0).getViewtype());
        assertEquals(1, list.get(7).getViewtype());
        assertFalse(ids(list).contains(105));
        // pages 1 and 2 (the list is short, so the second page loads at once), less the viewed video
        int loaded = ids(list).size();
        // Either count is accepted; the HashSet check next requires that no id appears twice.
        assertTrue(loaded == 19 || loaded == 20);
        assertEquals(loaded, new java.util.HashSet<>(ids(list)).size());
        assertEquals("3", FragmentHome_P.currentPage);
        assertFalse(home.getView().findViewById(R.id.btn_retry).isShown());

        layout(home.recyclerView);
        // A 10 pixel scroll after layout loads the next page; at least 9 new ids must arrive, and
        // 105 must stay out.
        home.recyclerView.scrollBy(0, 10);
        waitFor(() -> ids(home.videoList).size() > loaded);
        assertTrue(ids(home.videoList).size() >= loaded + 9);
        assertFalse(ids(home.videoList).contains(105));

        home.swipeRefresh.setRefreshing(true);
        // onRefresh is called on a new HomeItemListener for this fragment instead of through the
        // swipe gesture; the refresh is done once the list is refilled and refreshing is false.
        new app.listeners.HomeItemListener(home).onRefresh();
        waitFor(() -> !home.videoList.isEmpty() && !home.swipeRefresh.isRefreshing());
        assertEquals(2, ((VideoColumname) home.videoList.get(0)).getViewtype());
        // After the refresh the first row is again viewtype 2, and the ids must still be unique.
        assertEquals(ids(home.videoList).size(), new java.util.HashSet<>(ids(home.videoList)).size());
    }

    @Test
    public void popularIsOrderedByDownloads() throws Exception {
        start();
        FragmentTrending_P popular = tab(main, R.id.portrait, R.id.p_trending);
        waitFor(() -> !popular.videoList.isEmpty());
        // Starting at Integer.MAX_VALUE lets the first video pass; each later download count must
        // not exceed the one before it, so the order is non-increasing.
        int last = Integer.MAX_VALUE;
        for (Object o : popular.videoList) {
            VideoColumname v = (VideoColumname) o;
            if (v.getViewtype() != 0) continue;
            assertTrue(v.getDownload() <= last);
            last = v.getDownload();
        }
    }

    @Test
    public void tapOpensPlayerAtThatPosition() throws Exception {
        start();
        FragmentHome_P home = tab(main, R.id.portrait, R.id.p_home);
        waitFor(() -> !home.videoList.isEmpty());
        layout(home.recyclerView);
        // Row 3 is tapped; the player Intent must carry position 3, and MainActivity.items must
        // hold the same object at that index.
        home.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.Video_Click).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("position", -1));
        assertEquals(home.videoList.get(3), MainActivity.items.get(3));
    }

    @Test
    public void modeButtonSwitchesToFunnyAndBack() {
        start();
        View mode = main.findViewById(R.id.btn_mode);
        mode.performClick();
        // currentMode is 2 after one click and 1 after the next; each click swaps which tab bar is
        // VISIBLE and which is GONE.
        assertEquals(2, main.currentMode);
        assertEquals(View.GONE, main.portraitTab.getVisibility());
        assertEquals(View.VISIBLE, main.funnyTab.getVisibility());
        mode.performClick();
        assertEquals(1, main.currentMode);
        assertEquals(View.VISIBLE, main.portraitTab.getVisibility());
    }
}
