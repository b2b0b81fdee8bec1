/*
 * Runs the status saver end to end under Robolectric, from MainActivity's centre button through
 * the list pages to the player activities. setUp installs a com.whatsapp package and registers
 * StatusFolderProvider under the external-storage authority, so a URI from tree() resolves to the
 * files status() writes into FOLDER. Each test reaches a listed folder either through the
 * permission dialog and folder picker or by storing the tree URI in SavedTreeUriStore before
 * saver() opens the activity. Static state that tests change, the page counter and the ad flag, is
 * reset in setUp and tearDown.
 */
package com.jaltenor.indonesia;

import static com.jaltenor.indonesia.AppTestSupport.waitFor;
import static com.jaltenor.indonesia.PortraitTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Above;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Save;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;
import com.luseen.spacenavigation.SpaceNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ads.InterstitialAdLoader;

import app.status.DocumentFragment;
import app.status.SavedStatusFragment;
import app.status.StatusFragment;
import app.status.WhatsAppBusinessFragment;
import app.status.WhatsAppFragment;
import app.util.StatusFileLocator;
import server.StubServer;
import storage.SavedTreeUriStore;
import storage.StatusItem;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * setUp registers StatusFolderProvider under this authority and tree() builds its URIs with
     * it, so the two must match.
     */
    private static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * Relative to external storage; status() writes here, and tree() names it as "primary:" plus
     * this path, which the provider maps back to this same directory.
     */
    private static final String FOLDER = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.setOnline(true);
        app = RuntimeEnvironment.getApplication();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        Robolectric.setupContentProvider(StatusFolderProvider.class, AUTHORITY);
        // pageIndex is static and the business test moves it to adStartPosition, so each test
        // starts again from 0.
        AppData.pageIndex = 0;
    }

    @After
    public void tearDown() {
        // unityAdLoaded is static; clearing it keeps one test's ad state from reaching the next.
        InterstitialAdLoader.unityAdLoaded = false;
        server.stop();
    }

    /**
     * Writes a file whose bytes are its own name, so a copy can be checked against it: the save
     * test reads "a.jpg" back from the saved a.jpg. mkdirs creates FOLDER on first use.
     */
    private static void status(String name) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), FOLDER);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(name.getBytes());
        }
    }

    /**
     * The URI a folder picker would return for FOLDER; its document id is "primary:" plus FOLDER,
     * the form StatusFolderProvider cuts at the colon.
     */
    private static Uri tree() {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + FOLDER);
    }

    private static String name(Object item) {
        // Decoded first so that a path with each slash encoded as %2F still splits on '/'; the
        // cast fails for anything but a StatusItem.
        String path = Uri.decode(((StatusItem) item).path);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Taps a mode's bar's centre button and returns the activity it starts, if any. */
    private static Intent centreButton(int mode) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the funny bar needs the mode button first; any other mode id is looked up as
        // MainActivity starts.
        if (mode == R.id.funny) main.findViewById(R.id.btn_mode).performClick();
        SpaceNavigationView bar = main.findViewById(mode).findViewById(R.id.bottomBar);
        bar.getCentreButton().performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static StatusSaverActivity saver() {
        // Opens the saver as a user would, from the portrait centre button, and builds it with the
        // very intent MainActivity started once that intent is checked to target
        // StatusSaverActivity, so any extras it carries reach the activity.
        Intent intent = centreButton(R.id.portrait);
        assertEquals(StatusSaverActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StatusSaverActivity.class, intent).setup().get();
    }

    private static <T extends Fragment> T page(StatusSaverActivity saver, Class<T> type) {
        // Returns the first fragment of the type the manager holds; a page not yet created fails
        // here, which is why some tests switch mode before calling it.
        for (Fragment f : saver.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Consumes the next started activity of from; a second call with no new start gets null
        // and throws before the class is compared.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView.ViewHolder child(RecyclerView list, int position) {
        // Laid out first because findViewHolderForAdapterPosition only finds holders bound during
        // layout; otherwise the result is null.
        layout(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The user pulls the list down: the screen's own refresh listener runs. */
    private static void pull(SwipeRefreshLayout swipe) {
        // setRefreshing(true) plays the gesture's spinner, and the listener is read from
        // SwipeRefreshLayout's private mListener field, which has no getter; the tests then expect
        // the listener to turn refreshing off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    private static void installBusiness(Application app) {
        PackageInfo business = new PackageInfo();
        business.packageName = "com.whatsapp.w4b";
        shadowOf(app.getPackageManager()).installPackage(business);
    }

    private void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void withoutPermissionTheSaverDoesNotOpen() {
        // Denying READ_MEDIA_VIDEO alone is enough for both bars' centre buttons to start a
        // permissions request rather than the saver.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", centreButton(R.id.portrait).getAction());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", centreButton(R.id.funny).getAction());
    }

    @Test
    public void funnyModeCentreButtonOpensTheSaver() {
        grant();
        assertEquals(StatusSaverActivity.class.getName(), centreButton(R.id.funny).getComponent().getClassName());
    }

    @Test
    public void pickedFolderListsImagesOnTheImagesTabAndVideosOnTheVideosTab() throws Exception {
        status("a.jpg");
        status("b.png");
        status("c.mp4");
        status(".nomedia");
        grant();
        StatusSaverActivity saver = saver();
        WhatsAppFragment images = page(saver, WhatsAppFragment.class);
        // No tree URI is stored yet, so this tap shows the permission dialog instead of a list.
        images.enableNotificationText.performClick();
        assertTrue(images.permissionDialog.isShowing());
        File root = Environment.getExternalStorageDirectory();
        shadowOf(saver.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolume("emulated;0", root, root,
                "Internal", true, false, true, false, false, 0L, Process.myUserHandle(), null, null, Environment.MEDIA_MOUNTED));
        images.nextText.performClick();
        images.gotItText.performClick();
        // The picker is started for a result; receiveResult returns tree() as the user's choice,
        // and idling the main looper runs the work the result posts before the list is read.
        Intent picker = shadowOf(saver).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadowOf(saver).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree()));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> names = new ArrayList<>();
        for (Object item : images.statusItems) names.add(name(item));
        // Sorted because the provider's File.list gives no fixed order.
        names.sort(null);
        assertEquals(List.of("a.jpg", "b.png"), names);
        // The chosen URI is kept as the WhatsApp tree; the other tests write this same key
        // directly to skip the picker.
        assertEquals(tree().toString(), new SavedTreeUriStore(saver).getWhatsAppUri());
        assertEquals(2, images.recyclerView.getAdapter().getItemCount());

        DocumentFragment videos = page(saver, DocumentFragment.class);
        videos.onResume();
        assertEquals(1, videos.statusItems.size());
        assertEquals("c.mp4", name(videos.statusItems.get(0)));
    }

    @Test
    public void savedStatusIsSharedListedAndDeleted() throws Exception {
        status("a.jpg");
        grant();
        // Storing the URI before the saver opens skips the picker; commit writes it synchronously,
        // so it is in place when the fragments are created.
        new SavedTreeUriStore(app).editor.putString("WhatsApp_Uri", tree().toString()).commit();
        StatusSaverActivity saver = saver();
        WhatsAppFragment images = page(saver, WhatsAppFragment.class);
        child(images.recyclerView, 0).itemView.performClick();

        Play_Activity_Above player = open(saver, Play_Activity_Above.class);
        View pageView = child(player.recyclerView, 0).itemView;
        // Saving copies the status into StatusFileLocator.saveDir; the read-back below works
        // because status() wrote the name as the file's content.
        pageView.findViewById(R.id.btn_save).performClick();
        File saved = new File(StatusFileLocator.saveDir, "a.jpg");
        assertEquals("a.jpg", new String(java.nio.file.Files.readAllBytes(saved.toPath())));

        pageView.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        // Sharing starts a chooser; the ACTION_SEND intent sits in its EXTRA_INTENT, with the file
        // as EXTRA_STREAM.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("a.jpg"));

        SavedStatusFragment savedTab = page(saver, SavedStatusFragment.class);
        savedTab.loadFiles();
        // Polls until the saved tab's adapter exists and holds exactly the one file saved above.
        waitFor(() -> savedTab.recyclerView.getAdapter() != null && savedTab.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(saved.getAbsolutePath(), SavedStatusFragment.savedFiles.get(0).file.getAbsolutePath());
        child(savedTab.recyclerView, 0).itemView.performClick();

        Play_Activity_Save savedPlayer = open(saver, Play_Activity_Save.class);
        child(savedPlayer.recyclerView, 0).itemView.findViewById(R.id.btn_delete).performClick();
        assertFalse(saved.exists());
        assertEquals(0, savedPlayer.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void modeButtonSwitchesToBusinessStatusesAndHelpAsksToInstallIt() throws Exception {
        status("a.jpg");
        status("c.mp4");
        grant();
        // Only the business key is stored, pointing at the same FOLDER, so the business pages list
        // a.jpg and c.mp4 without the picker.
        new SavedTreeUriStore(app).editor.putString("BusinessWhatsApp_Uri", tree().toString()).commit();
        installBusiness(app);
        StatusSaverActivity saver = saver();
        saver.tabLayout.getTabAt(1).view.performClick();
        saver.findViewById(R.id.btn_mode).performClick();
        // Idled so the work posted by the mode switch runs before the checks; the business pager
        // must then open on tab 1, the one picked just before.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, saver.businessViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, saver.businessViewPager.getVisibility());
        assertEquals(View.GONE, saver.viewPager.getVisibility());
        StatusFragment images = page(saver, StatusFragment.class);
        WhatsAppBusinessFragment videos = page(saver, WhatsAppBusinessFragment.class);
        assertEquals("a.jpg", name(images.statusItems.get(0)));
        assertEquals("c.mp4", name(videos.statusItems.get(0)));
        // Unity reported a loaded ad that then cannot show: the tapped image still opens
        InterstitialAdLoader.unityAdLoaded = true;
        // Together with the flag above, moves the static page counter to adStartPosition; setUp
        // puts it back to 0 for the next test.
        AppData.pageIndex = AppData.adStartPosition;
        child(images.filesRecycler, 0).itemView.performClick();
        waitFor(() -> true);
        // Both taps, with that ad state set, must still start Play_Activity_Above.
        assertEquals(Play_Activity_Above.class.getName(), shadowOf(saver).getNextStartedActivity().getComponent().getClassName());
        child(videos.recyclerView, 0).itemView.performClick();
        assertEquals(Play_Activity_Above.class.getName(), shadowOf(saver).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(saver).clickMenuItem(R.id.open_help));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("WhatsApp Business"));
        saver.findViewById(R.id.btn_mode).performClick();
        assertEquals(View.VISIBLE, saver.viewPager.getVisibility());
    }

    @Test
    public void pullToRefreshOnAnEmptiedFolderShowsTheEmptyViewAndStops() throws Exception {
        status("a.jpg");
        status("c.mp4");
        grant();
        new SavedTreeUriStore(app).editor.putString("WhatsApp_Uri", tree().toString()).putString("BusinessWhatsApp_Uri", tree().toString()).commit();
        installBusiness(app);
        StatusSaverActivity saver = saver();
        WhatsAppFragment images = page(saver, WhatsAppFragment.class);
        // Switched to business so its fragments exist; page() fails for a page not yet created.
        saver.findViewById(R.id.btn_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WhatsAppBusinessFragment businessVideos = page(saver, WhatsAppBusinessFragment.class);
        assertEquals(1, images.statusItems.size());
        assertEquals(1, businessVideos.statusItems.size());

        // The files go after the lists were filled, so only a pull can show the change; listFiles
        // is not null because status() created the folder.
        for (File file : new File(Environment.getExternalStorageDirectory(), FOLDER).listFiles()) file.delete();
        pull(images.swipeRefresh);
        assertEquals(View.VISIBLE, images.noFilesImage.getVisibility());
        assertFalse(images.swipeRefresh.isRefreshing());
        pull(businessVideos.swipeRefresh);
        assertEquals(View.VISIBLE, businessVideos.noFilesImage.getVisibility());
        assertFalse(businessVideos.swipeRefresh.isRefreshing());
    }

    @Test
    public void folderWithNoStatusesShowsTheEmptyView() throws Exception {
        // The folder exists and holds a file, but only .nomedia, which is not a status, so the
        // list stays empty.
        status(".nomedia");
        grant();
        new SavedTreeUriStore(app).editor.putString("WhatsApp_Uri", tree().toString()).commit();
        WhatsAppFragment images = page(saver(), WhatsAppFragment.class);
        assertTrue(images.statusItems.isEmpty());
        assertEquals(View.VISIBLE, images.noFilesImage.getVisibility());
    }
}
