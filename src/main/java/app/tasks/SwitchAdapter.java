/*
 * Implements many single-method callbacks in one class. Each callback casts the shared target to
 * the object it acts on, and mode picks the target type where one callback serves several screens.
 * The callbacks drive a tab bar and a status-saver button on a home fragment, page selection in
 * two video player activities, download progress, swipe-to-refresh on five status lists, storing
 * loaded ads by key, a Gson constructor for EnumMap, and a continuation yielding true. Extra
 * constructors build a preferences-backed instance (mode 1) and a time-window instance (mode 17).
 * A target of the wrong type for the callback invoked fails with ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.View;

import adload.AdLoadRunnable;
import ads.AdInfo;
import scaradapter.AdEventListener;
import android.support.v4.media.SdkWorkRunnable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import cached.CachedAd;
import com.jaltenor.indonesia.home.FragmentFunny;
import com.jaltenor.indonesia.player.PlayerActivity;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Below;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;
import app.compat.NotificationCompatUtil;
import com.google.gson.internal.ObjectConstructor;
import androidx.core.content.ContextCompat;
import downloader.DownloadProgress;
import downloader.ProgressListener;
import app.ui.status.ImageStatusFragment;
import app.ui.status.WhatsAppImageFragment;
import com.google.gson.JsonIOException;
import loaded.LoadedAd;
import app.ui.nav.NavigationCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import permissions.PermissionUtil;
import videoplayer.VideoPlayerView;
import com.google.android.gms.tasks.Tasks;
import app.scar.adapter.ScarAdapter;
import ads.scar.ScarAd;
import app.status.DocumentFragment;
import app.status.StatusFragment;
import app.status.WhatsAppFragment;
import timing.TimeWindow;
import storage.SavedTreeUriStore;
import app.videolist.PageChangeListener;
import app.videolist.VideoActionListener;
import app.videolist.PlayerPageViewHolder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.concurrent.TimeUnit;

/**
 * Callback shared by several screens; {@code mode} selects which target it acts on.
 */
public final class SwitchAdapter implements SuccessContinuation, ObjectConstructor, AdEventListener, ProgressListener, NavigationCallback, PageChangeListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Cast by each callback to the type it expects; which type is valid depends on the constructor
     * used and on mode.
     */
    public final Object target;
    /**
     * In the page callbacks 10 selects PlayerActivity and any other value Play_Activity_Below;
     * onRefresh uses 12 to 15 and onAdLoaded uses 4 and 5, with defaults for the rest.
     */
    public int mode;

    /**
     * Pairs target and mode as given with no check that they match; a mismatch only shows when a
     * callback casts target.
     */
    public SwitchAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCentreButtonClick() {
        // The target must be a FragmentFunny for this callback whatever the mode.
        FragmentFunny fragment = (FragmentFunny) this.target;
        boolean granted;
        try {
            int sdk = Build.VERSION.SDK_INT;
            // Below API 23 permissions are granted at install, so granted is true without a check.
            // API 23 to 32 checks storage access. API 33 and up checks media access.
            if (sdk >= 23) {
                if (33 <= sdk) {
                    // A result of 0 counts as granted.
                    if (PermissionUtil.checkMediaPermission(fragment.rootView.getContext()) == 0) {
                        granted = true;
                    } else {
                        // A missing permission is requested with request code 2 and the status
                        // screen is not opened on this click.
                        NotificationCompatUtil.requestPermissionsCompat(fragment.getActivity(), new String[]{"android.permission.READ_MEDIA_VIDEO"}, 2);
                        granted = false;
                    }
                } else if (PermissionUtil.checkStoragePermission(fragment.rootView.getContext()) == 0) {
                    granted = true;
                } else {
                    NotificationCompatUtil.requestPermissionsCompat(fragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                    granted = false;
                }
            } else {
                granted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is printed and then rethrown, so the caller still sees the failure.
            throw e;
        }
        if (granted) {
            fragment.startActivity(new Intent(fragment.rootView.getContext(), StatusSaverActivity.class));
        }
    }

    @Override
    public void onPageDetached(int position) {
        Object obj = this.target;
        switch (this.mode) {
            case 10:
                // Players are released only when the detached page matches the position the
                // activity tracks (position here, startPosition below), so detaching other pages
                // leaves the current player alone.
                if (position == ((PlayerActivity) obj).position) {
                    VideoPlayerView.releaseAll();
                }
                break;
            default:
                if (position == ((Play_Activity_Below) obj).startPosition) {
                    VideoPlayerView.releaseAll();
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position, String itemName) {
        FragmentFunny fragment = (FragmentFunny) this.target;
        // Exactly one of the three tab containers is visible for positions 0, 1 and 2; any other
        // position leaves all three unchanged.
        if (position == 0) {
            fragment.homeTab.setVisibility(View.VISIBLE);
            fragment.trendingTab.setVisibility(View.GONE);
            fragment.categoryTab.setVisibility(View.GONE);
        } else if (position == 1) {
            fragment.homeTab.setVisibility(View.GONE);
            fragment.trendingTab.setVisibility(View.VISIBLE);
            fragment.categoryTab.setVisibility(View.GONE);
        } else if (position == 2) {
            fragment.homeTab.setVisibility(View.GONE);
            fragment.trendingTab.setVisibility(View.GONE);
            fragment.categoryTab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemReselected(int position, String itemName) {
        // Uses the same mapping as onItemClick, so reselecting a tab restores its visibility.
        FragmentFunny fragment = (FragmentFunny) this.target;
        if (position == 0) {
            fragment.homeTab.setVisibility(View.VISIBLE);
            fragment.trendingTab.setVisibility(View.GONE);
            fragment.categoryTab.setVisibility(View.GONE);
        } else if (position == 1) {
            fragment.homeTab.setVisibility(View.GONE);
            fragment.trendingTab.setVisibility(View.VISIBLE);
            fragment.categoryTab.setVisibility(View.GONE);
        } else if (position == 2) {
            fragment.homeTab.setVisibility(View.GONE);
            fragment.trendingTab.setVisibility(View.GONE);
            fragment.categoryTab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        Object obj = this.target;
        switch (this.mode) {
            case 10:
                PlayerActivity playerActivity = (PlayerActivity) obj;
                // The check stops a repeat selection of the current page from re-running the
                // handler. The handler runs before the field is updated, so moving from page 3 to
                // 4 calls it with 4 while position still holds 3.
                if (playerActivity.position != position) {
                    PlayerActivity.handlePageSelected(playerActivity, position);
                    playerActivity.position = position;
                }
                break;
            default:
                Play_Activity_Below playActivity = (Play_Activity_Below) obj;
                if (playActivity.startPosition != position) {
                    Play_Activity_Below.pauseVideoAt(playActivity, position);
                    playActivity.startPosition = position;
                }
                break;
        }
    }

    @Override
    public void onFirstPageAttached() {
        Object obj = this.target;
        switch (this.mode) {
            case 10:
                PlayerActivity playerActivity = (PlayerActivity) obj;
                // Because onPageSelected skips a page equal to the stored position, the first page
                // would never be started by selection alone; this flag starts it exactly once.
                if (!playerActivity.firstPageStarted) {
                    playerActivity.firstPageStarted = true;
                    PlayerActivity.handlePageSelected(playerActivity, playerActivity.position);
                }
                break;
            default:
                Play_Activity_Below playActivity = (Play_Activity_Below) obj;
                if (!playActivity.active) {
                    playActivity.active = true;
                    // Same one-time start for Play_Activity_Below, guarded by active and using
                    // startPosition.
                    Play_Activity_Below.pauseVideoAt(playActivity, playActivity.startPosition);
                }
                break;
        }
    }

    @Override
    public void updateProgress(DownloadProgress download) {
        try {
            // Integer percentage in long arithmetic, multiplying first to keep precision: 2,500 of
            // 10,000 bytes gives 250,000 / 10,000 = 25, shown as "25%". A totalBytes of 0 throws
            // ArithmeticException, which the catch below absorbs like any other failure.
            long progressPercentage = (100L * download.currentBytes) / download.totalBytes;
            ((PlayerPageViewHolder) ((VideoActionListener) this.target).binding).downloadProgress.setProgress((int) progressPercentage);
            ((PlayerPageViewHolder) ((VideoActionListener) this.target).binding).downloadText.setText((int) progressPercentage + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Task then(Object result) {
        // Ignores the result and returns an already completed task holding true.
        return Tasks.forResult(true);
    }

    @Override
    public void onRefresh() {
        StatusFragment whatsAppFragment;
        WhatsAppFragment whatsAppFragment2;
        DocumentFragment documentFragment;
        WhatsAppImageFragment whatsAppImageStatusFragment;
        ImageStatusFragment statusListFragment;
        switch (this.mode) {
            // Mode 12 works with the business WhatsApp package; it acts only if that package is
            // installed and either write or read storage permission is granted.
            case 12:
                whatsAppFragment = (StatusFragment) this.target;
                if (whatsAppFragment.isPackageInstalled("com.whatsapp.w4b")) {
                    if (NotificationCompatUtil.checkSelfPermission(whatsAppFragment.rootView.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || NotificationCompatUtil.checkSelfPermission(whatsAppFragment.rootView.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        // The permission dialog is shown first and dismissed only once a saved URI
                        // is found, so with no saved URI it stays open.
                        whatsAppFragment.showPermissionDialog();
                        // A new SavedTreeUriStore is made on each refresh. An empty saved business
                        // URI, compared ignoring case, stops the spinner and loads nothing.
                        whatsAppFragment.prefs = new SavedTreeUriStore(whatsAppFragment.rootView.getContext());
                        if (whatsAppFragment.prefs.getBusinessWhatsAppUri().equalsIgnoreCase("")) {
                            whatsAppFragment.swipeRefresh.setRefreshing(false);
                            return;
                        } else {
                            whatsAppFragment.permissionDialog.dismiss();
                            whatsAppFragment.noPermissionLayout.setVisibility(View.GONE);
                            whatsAppFragment.imageContainer.setVisibility(View.VISIBLE);
                            // With a saved URI, the no-permission layout is hidden, the image
                            // container shown and statuses loaded from that URI.
                            whatsAppFragment.loadFromUri(whatsAppFragment.prefs.getBusinessWhatsAppUri());
                            return;
                        }
                    }
                    return;
                }
                return;
            case 13:
                // Mode 13 follows the same flow for the regular WhatsApp package and its own saved
                // URI, but shows no dialog first.
                whatsAppFragment2 = (WhatsAppFragment) this.target;
                if (whatsAppFragment2.isPackageInstalled("com.whatsapp")) {
                    if (NotificationCompatUtil.checkSelfPermission(whatsAppFragment2.rootView.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || NotificationCompatUtil.checkSelfPermission(whatsAppFragment2.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        whatsAppFragment2.prefs = new SavedTreeUriStore(whatsAppFragment2.getContext());
                        if (whatsAppFragment2.prefs.getWhatsAppUri().equalsIgnoreCase("")) {
                            whatsAppFragment2.swipeRefresh.setRefreshing(false);
                            return;
                        } else {
                            whatsAppFragment2.permissionDialog.dismiss();
                            whatsAppFragment2.noPermissionLayout.setVisibility(View.GONE);
                            whatsAppFragment2.imageContainer.setVisibility(View.VISIBLE);
                            whatsAppFragment2.loadStatuses(whatsAppFragment2.prefs.getWhatsAppUri());
                            return;
                        }
                    }
                    return;
                }
                return;
            case 14:
                // Mode 14 needs only the package to be installed; no permission check is made and
                // the saved URI alone decides whether statuses load.
                documentFragment = (DocumentFragment) this.target;
                if (documentFragment.isPackageInstalled("com.whatsapp")) {
                    documentFragment.prefs = new SavedTreeUriStore(documentFragment.rootView.getContext());
                    if (documentFragment.prefs.getWhatsAppUri().equalsIgnoreCase("")) {
                        documentFragment.swipeRefresh.setRefreshing(false);
                        return;
                    } else {
                        documentFragment.noPermissionLayout.setVisibility(View.GONE);
                        documentFragment.imageContainer.setVisibility(View.VISIBLE);
                        documentFragment.loadStatuses(documentFragment.prefs.getWhatsAppUri());
                        return;
                    }
                }
                return;
            case 15:
                whatsAppImageStatusFragment = (WhatsAppImageFragment) this.target;
                // Modes 15 and the default replace the list with a new empty one before loadFiles
                // runs, then stop the spinner once loadFiles returns.
                whatsAppImageStatusFragment.statusList = new ArrayList();
                whatsAppImageStatusFragment.loadFiles();
                whatsAppImageStatusFragment.swipeRefresh.setRefreshing(false);
                return;
            default:
                statusListFragment = (ImageStatusFragment) this.target;
                statusListFragment.statusList = new ArrayList();
                statusListFragment.loadFiles();
                statusListFragment.swipeRefresh.setRefreshing(false);
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        SdkWorkRunnable runnable;
        switch (this.mode) {
            // Each branch stores the loaded ad in the adapter's loadedAds under the ad info's key.
            // Modes 4 and 5 take adapter, info and ad from fields of an SdkWorkRunnable target and
            // differ only in the ad type cast; other modes use an AdLoadRunnable.
            case 4:
                runnable = (SdkWorkRunnable) this.target;
                ((ScarAdapter) runnable.H).loadedAds.put(((AdInfo) runnable.G).key, (LoadedAd) runnable.F);
                break;
            case 5:
                runnable = (SdkWorkRunnable) this.target;
                ((ScarAdapter) runnable.H).loadedAds.put(((AdInfo) runnable.G).key, (ScarAd) runnable.F);
                break;
            default:
                AdLoadRunnable adRunnable = (AdLoadRunnable) this.target;
                ((ScarAdapter) adRunnable.owner).loadedAds.put(adRunnable.info.key, (CachedAd) adRunnable.ad);
                break;
        }
    }

    public SwitchAdapter(Context context) {
        this.mode = 1;
        // Mode 1 instance whose target is the SharedPreferences file com.google.android.gms.appid
        // opened with mode 0, which is MODE_PRIVATE. The marker check runs at once, so any
        // clearing happens before the preferences are used.
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        ensureMarkerFile(context);
    }

    /**
     * Clears the stored preferences when the no-backup marker file is first created.
     */
    public final void ensureMarkerFile(Context context) {
        Object obj = NotificationCompatUtil.sColorCacheLock;
        File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // When the marker is absent and createNewFile creates it, any existing preferences are
        // cleared. On later calls the marker exists and the preferences are kept. If createNewFile
        // returns false because the file already exists, no clearing happens.
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean empty;
                    // Reading under the instance lock serializes the check with the synchronized
                    // clearPreferences.
                    synchronized (this) {
                        empty = ((SharedPreferences) this.target).getAll().isEmpty();
                    }
                    if (!empty) {
                        clearPreferences();
                    }
                }
            } catch (IOException e) {
                // A failed file creation is not rethrown and leaves the preferences as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.getMessage();
                }
            }
        }
    }

    public final synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    @Override
    public Object construct() {
        Type type = (Type) this.target;
        // The target must be a parameterized type whose first argument is a class: EnumMap<Color,
        // String> yields new EnumMap(Color.class). A raw EnumMap or a type-variable argument
        // throws JsonIOException.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        Type actualType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(actualType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        } else {
            // The enum class gives EnumMap its key set at construction; the map is returned empty.
            return new EnumMap((Class) actualType);
        }
    }

    public SwitchAdapter() {
        // Delegates with minutes as the unit; the mode assignment repeats the 17 already set
        // there.
        this(TimeUnit.MINUTES);
        this.mode = 17;
    }

    public SwitchAdapter(TimeUnit unit) {
        this.mode = 17;
        // Mode 17 instance whose target is a TimeWindow built with the given unit.
        this.target = new TimeWindow(unit);
    }
}
