/*
 * Exercises the app's second (text) mode under Robolectric. setUp builds MainActivity and clicks
 * the mode button so the text tabs are active. Each test then reaches a fragment through
 * PortraitTest.tab, or builds Category_Select_F from an Intent carrying category_id and
 * category_name. The texts helper reduces any item list to the dataValue strings of rows whose
 * categoryId is 0, so assertions compare text rows only. Bookmarks carry over between screens: a
 * like made in one activity is read back by a freshly built Favorite_Activity_F, and by a
 * Category_Select_F opened with id -1.
 */
package com.jaltenor.indonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltenor.indonesia.category.Category_Select_F;
import com.jaltenor.indonesia.f.Favorite_Activity_F;
import com.jaltenor.indonesia.f.FragmentCategory_F;
import com.jaltenor.indonesia.f.FragmentHome_F;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.library.VideoItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FunnyTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // The app is set online before MainActivity is built, and pageIndex is reset to 0 so every
        // test starts from the same index.
        AppTestSupport.setOnline(true);
        AppData.pageIndex = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking btn_mode switches MainActivity into its second mode (PortraitTest expects
        // currentMode 2), whose tabs the tests below read.
        main.findViewById(R.id.btn_mode).performClick();
    }

    private static List<String> texts(List items) {
        List<String> out = new ArrayList<>();
        // Rows with a categoryId other than 0 are left out, such as the feed's first row, which
        // has categoryId 2.
        for (Object o : items) if (((VideoItem) o).categoryId == 0) out.add(((VideoItem) o).dataValue);
        return out;
    }

    private static Category_Select_F category(int id, String name) {
        // Category_Select_F reads both extras from its starting Intent; the tests pass 1, 3 or -1
        // to choose which texts it lists.
        Intent open = new Intent().putExtra("category_id", id).putExtra("category_name", name);
        return Robolectric.buildActivity(Category_Select_F.class, open).setup().get();
    }

    @Test
    public void feedListsTheTextsOfTheBundledDatabase() {
        FragmentHome_F feed = PortraitTest.tab(main, R.id.funny, R.id.f_home);
        List<String> texts = texts(feed.videos);
        // Ten text rows remain after filtering, even though the first raw row has categoryId 2 and
        // is not one of them.
        assertEquals(10, texts.size());
        assertTrue(texts.contains("Laugh first, worry later."));
        assertEquals(2, feed.videos.get(0).categoryId);
    }

    @Test
    public void categoryRowOpensJustItsTexts() {
        FragmentCategory_F categories = PortraitTest.tab(main, R.id.funny, R.id.f_category);
        // layout gives the RecyclerView a fixed 1080 x 20000 size so its rows get bound; without
        // it findViewHolderForAdapterPosition returns null.
        PortraitTest.layout(categories.recyclerView);
        categories.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.click_category).performClick();
        // The Intent the row click started is taken from the application's shadow and reused to
        // build the screen, so the test covers the extras the row really sends.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("category_id", -1));
        Category_Select_F quotes = Robolectric.buildActivity(Category_Select_F.class, open).setup().get();
        // The toolbar title must equal the category_name extra that the row put into its Intent.
        assertEquals(open.getStringExtra("category_name"), ((androidx.appcompat.widget.Toolbar) quotes.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(List.of("Small steps every day still go somewhere.", "Laugh first, worry later.",
                "Kindness costs nothing and pays back twice.", "Rest is part of the work."), texts(quotes.videos));
    }

    @Test
    public void likePutsATextInBookmarksAndUnlikeTakesItOut() {
        Category_Select_F jokes = category(1, "Jokes");
        PortraitTest.layout(jokes.recyclerView);
        View like = jokes.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.click1);
        // Clicking click1 on the first Jokes row bookmarks it; a Favorite_Activity_F built
        // afterwards must list exactly that one text.
        like.performClick();
        Favorite_Activity_F bookmarks = Robolectric.buildActivity(Favorite_Activity_F.class).setup().get();
        assertEquals(List.of("I told my cat a joke. It was not amused, it was a cat."), texts(bookmarks.favorites));
        // A second click on the same view unlikes it; the list opened with id -1 must then hold no
        // text rows.
        like.performClick();
        assertTrue(texts(category(-1, "Bookmarks").videos).isEmpty());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        Category_Select_F jokes = category(1, "Jokes");
        PortraitTest.layout(jokes.recyclerView);
        // click2 on the second row copies its text; the assertion reads the first item of the
        // primary clip.
        jokes.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.click2).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Why did the scooter stop? It was two tyred.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void categoryWithNoTextsShowsTheEmptyView() {
        // Category 3 has no texts, so videos is empty and emptyView must be VISIBLE right after
        // setup.
        Category_Select_F riddles = category(3, "Riddles");
        assertTrue(riddles.videos.isEmpty());
        assertEquals(View.VISIBLE, riddles.emptyView.getVisibility());
    }
}
