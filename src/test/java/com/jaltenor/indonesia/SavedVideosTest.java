/*
 * Tests the downloads and favourites lists fed by the player. playerPage builds the home list,
 * opens the player on row 3 and returns that page. A test can then download or favourite a video
 * and build Download_Activity_P or Favorite_Activity_P, both of which read the same
 * FavoriteDatabase. Removing an entry goes through a confirmation dialog held in progressDialog.
 * The tests then check the database, the file and the empty view.
 */
package com.jaltenor.indonesia;

import static com.jaltenor.indonesia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.p.Download_Activity_P;
import com.jaltenor.indonesia.p.Favorite_Activity_P;
import com.jaltenor.indonesia.p.FragmentHome_P;
import com.jaltenor.indonesia.player.PlayerActivity;

import java.io.File;

import app.videolist.PlayerPageViewHolder;
import db.FavoriteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.setOnline(true);
        AppData.pageIndex = 0;
        // Only the media read permission is granted here, while PlayerTest also grants write
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the player on the home list's fourth row and returns its page. */
    private PlayerPageViewHolder playerPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHome_P home = PortraitTest.tab(main, R.id.portrait, R.id.p_home);
        // More than 12 rows are awaited before the player is opened at position 3.
        waitFor(() -> home.videoList.size() > 12);
        home.openPlayer(3);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        PortraitTest.layout(player.recyclerView);
        waitFor(() -> true);
        // Position 3 is bound by the layout above, and MainActivity.items.get(3) in the tests is
        // the same video.
        return (PlayerPageViewHolder) player.recyclerView.findViewHolderForAdapterPosition(3);
    }

    @Test
    public void downloadedVideoIsListedOpensAndDeleteRemovesRowAndFile() throws Exception {
        PlayerPageViewHolder page = playerPage();
        VideoColumname video = (VideoColumname) MainActivity.items.get(3);
        page.downloadButton.performClick();
        waitFor(() -> server.downloads.containsKey(video.getId()));
        // Same path rule as the player uses: title, then id, then .mp4 under folderPath in MOVIES.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), AppData.folderPath + "/" + video.getTitle() + video.getId() + ".mp4");
        assertTrue(file.exists());

        Download_Activity_P downloads = Robolectric.buildActivity(Download_Activity_P.class).setup().get();
        assertEquals(video.getId(), ((VideoColumname) downloads.items.get(0)).getId());
        PortraitTest.layout(downloads.recyclerView);
        View row = downloads.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.Video_Click).performClick();
        Intent open = shadowOf(downloads).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), open.getComponent().getClassName());
        // Opening from downloads passes position 0, the row's index in the downloads list, not its
        // home position 3.
        assertEquals(0, open.getIntExtra("position", -1));

        row.findViewById(R.id.delete_icon).performClick();
        // delete_icon only opens the confirmation; delete_btn must then remove both the row and
        // the file, after which emptyView is VISIBLE.
        downloads.progressDialog.findViewById(R.id.delete_btn).performClick();
        assertTrue(new FavoriteDatabase(downloads).getDownloads().isEmpty());
        assertFalse(file.exists());
        assertEquals(View.VISIBLE, downloads.emptyView.getVisibility());
    }

    @Test
    public void favouriteFromThePlayerIsListedAndCanBeRemoved() throws Exception {
        PlayerPageViewHolder page = playerPage();
        VideoColumname video = (VideoColumname) MainActivity.items.get(3);
        page.favoriteButton.performClick();

        Favorite_Activity_P favourites = Robolectric.buildActivity(Favorite_Activity_P.class).setup().get();
        assertEquals(video.getId(), ((VideoColumname) favourites.items.get(0)).getId());
        PortraitTest.layout(favourites.recyclerView);
        // fvrt_icon also asks for confirmation through progressDialog before the favourite is
        // removed.
        favourites.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fvrt_icon).performClick();
        favourites.progressDialog.findViewById(R.id.delete_btn).performClick();
        assertFalse(new FavoriteDatabase(favourites).isFavorite(video.getId()));
        assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());
    }

    @Test
    public void downloadsListTheLatestAddedFirst() {
        FavoriteDatabase db = new FavoriteDatabase(RuntimeEnvironment.getApplication());
        // 507 is added before 504; the list must show 504 first, so order follows insertion,
        // latest first, not the id.
        for (int id : new int[]{507, 504}) db.addDownload(id, "Video " + id, server.base() + "/media/video/1.mp4", "", 0, "u1", "A", "B", "");
        Download_Activity_P downloads = Robolectric.buildActivity(Download_Activity_P.class).setup().get();
        assertEquals(504, ((VideoColumname) downloads.items.get(0)).getId());
        assertEquals(507, ((VideoColumname) downloads.items.get(1)).getId());
    }

    @Test
    public void emptyListShowsTheEmptyView() {
        // With no downloads stored, emptyView must be VISIBLE right after setup.
        Download_Activity_P downloads = Robolectric.buildActivity(Download_Activity_P.class).setup().get();
        assertEquals(View.VISIBLE, downloads.emptyView.getVisibility());
    }
}
