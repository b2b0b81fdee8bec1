/*
 * Robolectric tests, against a local StubServer, of the category sections, the tag grid and its
 * new/old filter, pull-to-refresh on categories, search, and a user's profile list. List checks go
 * through videos(), which drops ad rows so assertions see only video entries.
 */
package com.jaltenor.indonesia;

import static com.jaltenor.indonesia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jaltenor.indonesia.category.Category_Select_P;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.model.SectionDataModel;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.p.FragmentCategory_P;
import com.jaltenor.indonesia.p.SearchActivity_P;
import com.jaltenor.indonesia.userlogin.User_Profile_Visit;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CategoryItemListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CategorySearchTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.setOnline(true);
        // The ad counter starts from zero in each test.
        AppData.pageIndex = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Keeps entries whose viewtype is 0, in order; an element that is not a VideoColumname makes
     * the cast throw.
     */
    private static List<VideoColumname> videos(List items) {
        List<VideoColumname> out = new ArrayList<>();
        for (Object o : items) if (((VideoColumname) o).getViewtype() == 0) out.add((VideoColumname) o);
        return out;
    }

    @Test
    public void sectionsMoreOpensTheTagGridAndOldReversesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentCategory_P categories = PortraitTest.tab(main, R.id.portrait, R.id.p_category);
        waitFor(() -> !categories.items.isEmpty());
        assertEquals(4, categories.items.size());
        SectionDataModel love = categories.items.get(1);
        assertEquals("Love", love.getCat_name());
        PortraitTest.layout(categories.recyclerView);
        // The More button of the second section starts the tag grid with the lower-case tag as its
        // extra.
        categories.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnMore).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals("love", more.getStringExtra("tags"));

        // The grid is built from that intent, so it loads for the tag the section passed.
        Category_Select_P grid = Robolectric.buildActivity(Category_Select_P.class, more).setup().get();
        assertEquals("Love", ((androidx.appcompat.widget.Toolbar) grid.findViewById(R.id.toolbar)).getTitle().toString());
        waitFor(() -> !grid.videos.isEmpty());
        List<VideoColumname> newest = videos(grid.videos);
        for (VideoColumname v : newest) assertTrue(v.getTitle().contains("Love"));

        grid.findViewById(R.id.btn_filter).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The second choice of the filter dialog is "old"; OK applies it and starts a reload.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait ends when the first video differs from before, meaning the reloaded list is in.
        waitFor(() -> !grid.videos.isEmpty() && videos(grid.videos).get(0).getId() != newest.get(0).getId());
        List<VideoColumname> oldest = videos(grid.videos);
        assertEquals("old", grid.filter);
        // The oldest-first list begins with what was last in the newest-first list.
        assertEquals(newest.get(newest.size() - 1).getId(), oldest.get(0).getId());
    }

    @Test
    public void pullToRefreshOnCategoriesKeepsTheListConsistentUntilTheAnswer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentCategory_P categories = PortraitTest.tab(main, R.id.portrait, R.id.p_category);
        waitFor(() -> !categories.items.isEmpty());
        RecyclerView list = categories.recyclerView;
        // a phone's height: not every category fits
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 500);
        // The refresh starts a reload, and the list is scrolled far past its end before the answer
        // arrives. The test passes only if nothing throws and exactly four categories remain.
        new CategoryItemListener(categories).onRefresh();
        // the user scrolls before the answer is in
        list.scrollBy(0, 3000);
        waitFor(() -> !categories.items.isEmpty() && !categories.swipeRefresh.isRefreshing());
        assertEquals(4, categories.items.size());
    }

    @Test
    public void filterOkWithoutATapSendsWhatItShows() throws Exception {
        Intent open = new Intent().putExtra("cat_title", "Funny").putExtra("tags", "funny");
        Category_Select_P grid = Robolectric.buildActivity(Category_Select_P.class, open).setup().get();
        waitFor(() -> !grid.videos.isEmpty());
        grid.findViewById(R.id.btn_filter).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("new", grid.filter);
        waitFor(() -> !grid.videos.isEmpty());
        assertEquals(View.GONE, grid.emptyView.getVisibility());
    }

    @Test
    public void searchListsMatchingTitlesAndShowsEmptyViewForNone() throws Exception {
        SearchActivity_P search = Robolectric.buildActivity(SearchActivity_P.class).setup().get();
        // The second argument submits the query, which starts the search.
        search.searchView.setQuery("prank", true);
        waitFor(() -> !search.videoList.isEmpty());
        List<VideoColumname> found = videos(search.videoList);
        assertFalse(found.isEmpty());
        // Titles are matched case-insensitively.
        for (VideoColumname v : found) assertTrue(v.getTitle().toLowerCase().contains("prank"));
        // a result opens the player as a search, so its load-more goes on with the same words
        search.openPlayer(search.videoList.indexOf(found.get(0)));
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals("search", play.getStringExtra("type"));
        assertEquals("prank", play.getStringExtra("tags"));

        search.searchView.setQuery("zebra", true);
        // A second query replaces the earlier results rather than adding to them, and nothing
        // matches "zebra".
        waitFor(() -> search.noVideoLayout.getVisibility() == View.VISIBLE);
        assertTrue(videos(search.videoList).isEmpty());
    }

    @Test
    public void usersPageListsOnlyThatUsersVideos() throws Exception {
        Intent open = new Intent().putExtra("u_id", "u2").putExtra("firstname", "Budi").putExtra("lastname", "Santoso").putExtra("pic", "");
        User_Profile_Visit page = Robolectric.buildActivity(User_Profile_Visit.class, open).setup().get();
        waitFor(() -> page.videoList != null && !page.videoList.isEmpty());
        // Every video row must belong to the user id passed in the intent, not just the first.
        for (VideoColumname v : videos(page.videoList)) assertEquals("u2", v.getU_id());
    }
}
