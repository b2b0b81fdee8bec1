/*
 * Tests PlayerActivity against StubServer. setUp starts the server, grants the media and storage
 * permissions and loads the portrait home list. It then opens the player at position 3 and lays
 * out its RecyclerView, so page() can return the bound PlayerPageViewHolder for that position.
 * video() reads the same index from the static MainActivity.items, so button clicks on page() and
 * the database and server checks all refer to one video. Server-side effects are read from the
 * server's downloads map and reports list. waitFor polls until asynchronous work has landed.
 */
package com.jaltenor.indonesia;

import static com.jaltenor.indonesia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.model.VideoColumname;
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
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private StubServer server;
    private PlayerActivity player;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.setOnline(true);
        // pageIndex is reset before MainActivity is built so each test starts from the same state.
        AppData.pageIndex = 0;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHome_P home = PortraitTest.tab(main, R.id.portrait, R.id.p_home);
        // At least one row must be loaded before openPlayer(3) is called.
        waitFor(() -> !home.videoList.isEmpty());
        home.openPlayer(3);
        Intent open = shadowOf(main).getNextStartedActivity();
        player = Robolectric.buildActivity(PlayerActivity.class, open).setup().get();
        PortraitTest.layout(player.recyclerView);
        waitFor(() -> true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PlayerPageViewHolder page() {
        // Position 3 matches openPlayer(3), and it is bound only after layout has run.
        return (PlayerPageViewHolder) player.recyclerView.findViewHolderForAdapterPosition(3);
    }

    private VideoColumname video() {
        // The same index as page() keeps the row data and the bound page on one video.
        return (VideoColumname) MainActivity.items.get(3);
    }

    @Test
    public void opensAtPositionAndRecordsTheShownVideo() {
        RecyclerView list = player.recyclerView;
        // The first child on screen must be adapter position 3, showing that the player scrolls to
        // the requested position rather than to 0.
        assertEquals(3, list.getChildAdapterPosition(list.getChildAt(0)));
        assertFalse(page().downloadProgress.isShown());
        // Showing the video must record its id, which exists then finds.
        assertTrue(new FavoriteDatabase(player).exists(video().getId()));
    }

    @Test
    public void downloadWritesTheFileAddsTheRowAndCountsOnTheServer() throws Exception {
        page().downloadButton.performClick();
        // The file path is the title followed by the id and .mp4, under folderPath inside the
        // MOVIES external files dir.
        File file = new File(player.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), AppData.folderPath + "/" + video().getTitle() + video().getId() + ".mp4");
        waitFor(() -> server.downloads.containsKey(video().getId()));
        // Once the server count appears, the file must hold exactly 64 * 1024 = 65536 bytes.
        assertEquals(64 * 1024, file.length());
        assertTrue(new FavoriteDatabase(player).getDownloads().stream().anyMatch(v -> v.getId() == video().getId()));
        assertEquals(Integer.valueOf(1), server.downloads.get(video().getId()));
    }

    @Test
    public void whatsAppButtonDownloadsThenSendsThisVideosFileEvenAfterASwipe() throws Exception {
        // The target package is installed first so the share has an app to go to.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(player.getPackageManager()).installPackage(whatsApp);
        page().whatsappButton.performClick();
        // the user swipes on while the download runs: the next page is bound
        player.recyclerView.scrollToPosition(4);
        PortraitTest.layout(player.recyclerView);
        File file = new File(player.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), AppData.folderPath + "/" + video().getTitle() + video().getId() + ".mp4");
        waitFor(() -> server.downloads.containsKey(video().getId()));
        // The share must name the installed package and carry a stream Uri whose last segment is
        // video 3's file name, not that of the page bound after the swipe.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(file.getName(), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        assertTrue(file.exists());
    }

    @Test
    public void reachingTheLastPageLoadsTheNextOne() throws Exception {
        int before = MainActivity.items.size();
        // The test requires tokenNextPage to be something other than "0" before it scrolls to the
        // end.
        assertFalse("0".equals(PlayerActivity.tokenNextPage));
        player.recyclerView.scrollToPosition(before - 1);
        PortraitTest.layout(player.recyclerView);
        // After layout at the last position, a 10 pixel scroll fires the RecyclerView scroll
        // handling that requests the next page.
        player.recyclerView.scrollBy(0, 10);
        waitFor(() -> MainActivity.items.size() > before);
        // The adapter count must equal MainActivity.items, showing the new page was appended to
        // the shared list and the adapter notified.
        assertEquals(player.adapter.getItemCount(), MainActivity.items.size());
    }

    @Test
    public void unreachableFileEndsInTheDownloadErrorPath() throws Exception {
        // Pointing the row at a path the server does not serve sends the download down its failure
        // branch.
        video().video_url = server.base() + "/missing.mp4";
        page().downloadButton.performClick();
        // The error path counts as done when the button is clickable again and the progress view
        // is GONE; no download row and no server count may exist.
        waitFor(() -> page().downloadButton.isClickable() && page().downloadProgress.getVisibility() == View.GONE);
        assertFalse(new FavoriteDatabase(player).getDownloads().stream().anyMatch(v -> v.getId() == video().getId()));
        assertFalse(server.downloads.containsKey(video().getId()));
    }

    @Test
    public void favouriteAddsThenRemovesTheRow() {
        FavoriteDatabase db = new FavoriteDatabase(player);
        // Two clicks toggle the favourite; isFavorite is read through a separate FavoriteDatabase
        // instance, so each write must reach the stored database.
        page().favoriteButton.performClick();
        assertTrue(db.isFavorite(video().getId()));
        page().favoriteButton.performClick();
        assertFalse(db.isFavorite(video().getId()));
    }

    @Test
    public void reportReachesTheServerWithItsReason() throws Exception {
        page().reportButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.copyright).performClick();
        dialog.findViewById(R.id.ok_btn).performClick();
        waitFor(() -> !server.reports.isEmpty());
        assertEquals(String.valueOf(video().getId()), server.reports.get(0).get("id"));
        assertEquals("Copyright", server.reports.get(0).get("reason"));
    }
}
