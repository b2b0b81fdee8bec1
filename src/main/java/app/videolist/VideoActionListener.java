/*
 * Handles clicks for a video page and for views whose XML click attribute names a method, choosing
 * behavior by the action code fixed at construction. Action 0 checks the runtime media or storage
 * permission, shares an already downloaded file or counts the click toward an interstitial ad,
 * then refreshes the download icon and starts a download when the file is missing. Action 1
 * toggles the video in the adapter's favorites database. Any other code finds a public
 * one-argument method by name on the view's Context chain on the first click, caches it with its
 * receiver in binding and owner, and invokes it. The share and download steps both build the file
 * location from the video's title and id.
 */
package app.videolist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import permissions.PermissionUtil;
import com.google.android.material.datepicker.IndexedClickListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.player.PlayerActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

import videoplayer.VideoPlayerView;
import ads.InterstitialAdLoader;
import ads.scar.FullScreenCallback;
import app.compat.NotificationCompatUtil;
import app.tasks.SwitchAdapter;
import app.ui.click.ClickHandler;
import downloader.DownloadRequest;
import downloader.DownloadTask;
import playback.UnityAdListener;
import listeners.AdCloseListener;
import refresh.RefreshListener;
import util.RandomUtil;

public final class VideoActionListener implements View.OnClickListener{
    // 0: download or share, 1: toggle favorite, otherwise: android:onClick dispatch by method name
    public final int action;
    /**
     * MainAdapter for actions 0 and 1; for the dispatch action it is null until the first click,
     * then holds the Context whose class provided the method, which becomes the invoke receiver.
     */
    public Object owner;
    /**
     * The VideoColumname to download, share or favorite, or for dispatch the View that declared
     * the attribute; its Context starts the method lookup.
     */
    public final Object video;
    /**
     * PlayerPageViewHolder whose download and favorite icons are updated, or for dispatch the
     * cached Method, where null means the lookup has not run yet.
     */
    public Object binding;
    /**
     * The RecyclerView holder given to the first constructor, or the method name string for
     * dispatch.
     */
    public final Object viewHolder;

    /**
     * Video-action constructor: type picks the onClick branch, and the adapter supplies both the
     * favorites store and the click handler whose target action 0 casts to PlayerActivity.
     */
    public VideoActionListener(MainAdapter videoAdapter, VideoColumname videoColumname, RecyclerView.ViewHolder holder, PlayerPageViewHolder videoHolder, int type) {
        this.action = type;
        this.owner = videoAdapter;
        this.video = videoColumname;
        this.viewHolder = holder;
        this.binding = videoHolder;
    }

    /**
     * Each branch casts the fields the way its constructor filled them: actions 0 and 1 expect
     * owner to be a MainAdapter and binding a PlayerPageViewHolder.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View clickedView) {
        final ClickHandler clickHandler;
        switch (action) {
            case 0:
                clickHandler = ((MainAdapter) owner).listener;

                final VideoColumname videoColumname = ((VideoColumname) video);
                // The handler's target must be the hosting PlayerActivity; it provides the
                // permission checks, the application context and the custom ad container.
                PlayerActivity playerActivity = (PlayerActivity) clickHandler.target;

                int sdkInt;
                // Stays true below API 23, where no runtime check is made, and is cleared only
                // when a check returns non-zero, meaning not granted.
                boolean permissionGranted = true;
                try {
                    sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 23) {
                        // API 33 and above ask for the video-media permission instead of external
                        // storage; both branches use request code 2.
                        if (33 <= sdkInt) {
                            int selfPermission = PermissionUtil.checkMediaPermission(playerActivity);
                            if (selfPermission != 0) {
                                permissionGranted = false;
                                NotificationCompatUtil.requestPermissionsCompat(playerActivity, new String[]{
                                        Manifest.permission.READ_MEDIA_VIDEO
                                }, 2);
                            }
                        } else {
                            int selfPermission = PermissionUtil.checkStoragePermission(playerActivity);
                            if (selfPermission != 0) {
                                permissionGranted = false;
                                NotificationCompatUtil.requestPermissionsCompat(playerActivity, new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                }, 2);
                            }
                        }
                    }
                } catch (Exception e) {
                    // The stack trace is printed and the exception rethrown, so a failure here
                    // ends the whole click.
                    e.printStackTrace();
                    throw e;
                }
                // When a permission request was just issued, sharing and ads are skipped for this
                // click, but the icon refresh and download block further down still run.
                if (permissionGranted) {
                    File downloadFile;
                    // The path must match the one the downloader and VideoDownloadCallback use:
                    // app-specific Movies folder above API 29, public Movies folder otherwise.
                    if (sdkInt > 29) {
                        // Example: title Sunset with id 42 gives Sunset42.mp4 inside
                        // Movies/<folderPath>, under the app-specific Movies directory.
                        downloadFile = new File(((PlayerActivity) clickHandler.target)
                                .getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                                + "/" + AppData.folderPath + "/" + videoColumname.getTitle() + videoColumname.getId() + ".mp4");
                    } else {
                        downloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                                + "/" + AppData.folderPath + "/" + videoColumname.getTitle() + videoColumname.getId() + ".mp4");
                    }
                    // An existing file means the video was downloaded before, so the click shares
                    // it instead of counting toward an ad.
                    if (downloadFile.exists()) {
                        // FileProvider needs a provider registered under the package name plus
                        // .provider whose configured paths cover this file, otherwise
                        // getUriForFile throws IllegalArgumentException.
                        Uri fileUri = FileProvider.getUriForFile(((PlayerActivity) clickHandler.target).getApplicationContext(), ((PlayerActivity) clickHandler.target).getApplicationContext().getPackageName() + ".provider", downloadFile);
                        // ACTION_SEND with a video MIME type and the content URI as EXTRA_STREAM
                        // lets the chooser offer apps that accept a video, together with a subject
                        // and a text line.
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("video/*");
                        shareIntent.putExtra("android.intent.extra.SUBJECT", AppData.appFolderName);
                        shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
                        shareIntent.putExtra("android.intent.extra.TEXT", "Get more video status for click here" + "\n" + "https://play.google.com/store/apps/details?id="
                                + ((PlayerActivity) clickHandler.target).getApplicationContext().getPackageName());
                        ((PlayerActivity) clickHandler.target).startActivity(Intent.createChooser(shareIntent, "Choose one..."));
                    } else {
                        // show an interstitial once enough clicks have been counted
                        AppData.pageIndex++;
                        // The counter goes back to 0 only when an ad is about to show; if none is
                        // available it keeps growing, so each later click tries again. With
                        // adStartPosition 3, the fourth counted click is the first to try an ad.
                        if (AppData.pageIndex > AppData.adStartPosition) {
                            // Fallback order: the loaded interstitial, then the loaded Unity Ads
                            // placement, then an in-house ad from AppData.customAdItems.
                            if (InterstitialAdLoader.interstitialAd != null) {
                                // Playback is released before any full-screen ad covers the page.
                                VideoPlayerView.releaseAll();
                                AppData.pageIndex = 0;
                                InterstitialAdLoader.interstitialAd.show((PlayerActivity) clickHandler.target);
                                // The full-screen callback is registered right after show and
                                // wraps the same click handler.
                                InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(clickHandler, 15));
                            } else if (InterstitialAdLoader.unityAdLoaded) {
                                VideoPlayerView.releaseAll();
                                AppData.pageIndex = 0;
                                UnityAds.show((PlayerActivity) clickHandler.target, AppData.unityInterstitialPlacement, new UnityAdListener(clickHandler));
                            } else {
                                try {
                                    // The in-house ad needs the ad list, the enabled flag equal to
                                    // true in any letter case, and an ad container on the
                                    // activity; a null flag throws here and is caught below.
                                    if (AppData.customAdItems != null && AppData.adsEnabledFlag.equalsIgnoreCase("true") && ((PlayerActivity) clickHandler.target).customAdsLayout != null) {
                                        if (!AppData.customAdItems.isEmpty()) {
                                            VideoPlayerView.releaseAll();
                                            AppData.pageIndex = 0;
                                            // One index is drawn and reused for every field, so
                                            // icon, name, description, large image and button text
                                            // all come from the same entry.
                                            int randomIndex = RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());

                                            LayoutInflater inflater = (LayoutInflater) ((PlayerActivity) clickHandler.target).getSystemService("layout_inflater");
                                            // Inflated with no parent, so the XML root's layout
                                            // params are dropped and the container's defaults
                                            // apply when it is added.
                                            View rootView = inflater.inflate(R.layout.my_interstitial_ad, null);
                                            Glide.with((PlayerActivity) clickHandler.target).load(((CustomadsColumname) AppData.customAdItems.get(randomIndex)).getIcon())
                                                    .into((ImageView) rootView.findViewById(R.id.img_icon));
                                            ((TextView) rootView.findViewById(R.id.txtappname))
                                                    .setText(((CustomadsColumname) AppData.customAdItems.get(randomIndex)).getAppname());
                                            ((TextView) rootView.findViewById(R.id.txtdescription))
                                                    .setText(((CustomadsColumname) AppData.customAdItems.get(randomIndex)).getDes());
                                            Glide.with((PlayerActivity) clickHandler.target).load(((CustomadsColumname) AppData.customAdItems.get(randomIndex)).getIconbig())
                                                    .into((ImageView) rootView.findViewById(R.id.img_big_img));
                                            ImageView btnClose = rootView.findViewById(R.id.btn_close);
                                            ((Button) rootView.findViewById(R.id.btninstall))
                                                    .setText(((CustomadsColumname) AppData.customAdItems.get(randomIndex)).getAction());
                                            ((Button) rootView.findViewById(R.id.btninstall)).setOnClickListener(
                                                    new IndexedClickListener(clickHandler, randomIndex, 16)
                                            );
                                            ((PlayerActivity) clickHandler.target).customAdsLayout.removeAllViews();
                                            ((PlayerActivity) clickHandler.target).customAdsLayout.addView(rootView);
                                            ((PlayerActivity) clickHandler.target).customAdsLayout.setVisibility(View.VISIBLE);

                                            // The close listener wraps the same click handler as
                                            // the other ad callbacks.
                                            btnClose.setOnClickListener(new AdCloseListener(clickHandler, 22));
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any failure while building the in-house ad is printed and
                                    // swallowed; by then the counter may already be reset, so the
                                    // click ends with no ad.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                // Runs after every action-0 click, whether the file was shared, an ad shown or a
                // permission requested, and stores the same path on the adapter.
                int sdkVersion = Build.VERSION.SDK_INT;
                if (sdkVersion > 29) {
                    ((MainAdapter) owner).downloadFile = new File(((MainAdapter) owner).context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/" + AppData.folderPath + "/" + videoColumname.getTitle() + videoColumname.getId() + ".mp4");
                } else {
                    ((MainAdapter) owner).downloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/" + AppData.folderPath + "/" + videoColumname.getTitle() + videoColumname.getId() + ".mp4");
                }
                // The icon follows file presence: share when the file exists, download otherwise.
                if (((MainAdapter) owner).downloadFile.exists()) {
                    ((PlayerPageViewHolder) binding).downloadIcon.setImageDrawable(((MainAdapter) owner).context.getDrawable(R.drawable.ic_share_white));
                } else {
                    ((PlayerPageViewHolder) binding).downloadIcon.setImageDrawable(((MainAdapter) owner).context.getDrawable(R.drawable.ic_download_white));
                    // The adapter's own permission check gates the download, separately from the
                    // request made above.
                    boolean hasPermission = MainAdapter.hasStoragePermission((MainAdapter) owner);
                    if (hasPermission) {
                        String folderPath;
                        if (sdkVersion > 29) {
                            folderPath = ((MainAdapter) owner).context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString();
                        } else {
                            folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
                        }
                        // Folder and file name are kept apart because the download request takes
                        // them as separate arguments; joined they give the path checked above.
                        String targetFileName = videoColumname.getTitle() + videoColumname.getId() + ".mp4";
                        File targetDir = new File(folderPath + "/" + AppData.folderPath);
                        // The download starts only when the canonical target stays inside the
                        // folder; a title whose path segments resolve elsewhere skips it silently.
                        if (isInsideDirectory(targetDir, new File(targetDir, targetFileName))) {
                            DownloadRequest downloadRequest = new DownloadRequest(videoColumname.getVid_url(), folderPath + "/" + AppData.folderPath, targetFileName);
                            DownloadTask downloadTask = new DownloadTask(downloadRequest);
                            // Start, progress and cancel listeners are set on the task before
                            // start is called, and start receives its own callback instance as
                            // well.
                            downloadTask.startListener = new VideoDownloadCallback(this);
                            downloadTask.progressListener = new SwitchAdapter(this, 8);
                            downloadTask.cancelListener = new RefreshListener(this, 11);

                            downloadTask.start(new VideoDownloadCallback(this));
                        }
                    }
                }


                break;
            case 1:
                clickHandler = ((MainAdapter) owner).listener;
                try {
                    // Favorite state is keyed only by video id; a new row copies the title, URLs,
                    // download count and uploader fields.
                    if (!((MainAdapter) owner).favoriteStore.isFavorite(((VideoColumname) video).getId())) {
                        boolean added = ((MainAdapter) owner).favoriteStore.addFavorite(
                                ((VideoColumname) video).getId(),
                                ((VideoColumname) video).getTitle(),
                                ((VideoColumname) video).video_url,
                                ((VideoColumname) video).video_thumb,
                                ((VideoColumname) video).download,
                                ((VideoColumname) video).getU_id(),
                                ((VideoColumname) video).getFirstname(),
                                ((VideoColumname) video).lastname,
                                ((VideoColumname) video).getPic()
                        );
                        // The icon turns filled only when the insert reports success.
                        if (added) {
                            ((PlayerPageViewHolder) binding).favoriteIcon.setImageDrawable(((MainAdapter) owner).context.getDrawable(R.drawable.ic_favorite_click));
                        }
                    } else {
                        SQLiteOpenHelper favoriteStore = ((MainAdapter) owner).favoriteStore;
                        String[] whereArgs = new String[1];
                        int videoId = ((VideoColumname) video).getId();
                        whereArgs[0] = Integer.toString(videoId);
                        // The row is removed directly from the fvrttable_p table, with the id
                        // passed as a bound argument; the icon returns to outline even if no row
                        // matched.
                        favoriteStore.getWritableDatabase().delete("fvrttable_p", "id = ?", whereArgs);
                        ((PlayerPageViewHolder) binding).favoriteIcon.setImageDrawable(((MainAdapter) owner).context.getDrawable(R.drawable.ic_favorite_white));
                    }
                } catch (Exception ex) {
                    // Database errors are printed and swallowed, so the icon is left as it was
                    // when the failure came first.
                    ex.printStackTrace();
                }


                break;
            default:
                // binding is null only before the first click of a listener built by the attribute
                // constructor; after a successful lookup the Method and receiver are cached, so
                // later clicks skip reflection.
                if ((Method) binding == null) {
                    View hostView = (View) video;
                    Context context = hostView.getContext();
                    Method method = null;
                    // Walks from the view's Context through each ContextWrapper base, so a method
                    // on an Activity is found even when the view was inflated through a wrapping
                    // theme context.
                    while (context != null) {
                        try {
                            // Restricted contexts are skipped; getMethod finds only public
                            // methods, inherited ones included, that take exactly one View.
                            if (!context.isRestricted()) {
                                Method candidate = context.getClass().getMethod((String) viewHolder, new Class[]{View.class});
                                if (candidate != null) {
                                    method = candidate;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException ex) {
                            // do nothing
                        }
                        // Not found in this Context, try its base Context, if it exists
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            // A Context that is not a wrapper has no base, which ends the walk.
                            context = null;
                        }
                    }
                    if (method == null) {
                        int viewId = hostView.getId();

                        // -1 is View.NO_ID; such views add no id fragment, while others add their
                        // resource entry name to the message.
                        String idText = viewId == -1 ? "" : " with id '" + hostView.getContext().getResources().getResourceEntryName(viewId) + "'";
                        throw new IllegalStateException("Could not find method " + viewHolder + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + hostView.getClass() + idText);
                    }
                    // The receiver is the Context where the method was found, which can differ
                    // from the view's own Context.
                    binding = method;
                    owner = context;
                }
                // Now we know we have the basic functioning method, go ahead and run it.
                try {
                    ((Method) binding).invoke(owner, clickedView);
                } catch (IllegalAccessException e) {
                    // A method that getMethod found but invoke cannot access ends up here.
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    // An exception thrown inside the called method arrives wrapped and is rethrown
                    // with that cause kept.
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
        }
    }

    /**
     * Attribute constructor: action 2 sends clicks to the reflection branch, and owner and binding
     * stay null so the first click performs the lookup.
     */
    public VideoActionListener(View view, String attrValue) {
        this.action = 2;
        this.video = view;
        this.viewHolder = attrValue;
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links; the trailing
     * separator stops a sibling such as /m/Appx from passing as inside /m/App. Example: dir /m/App
     * and file /m/App/a.mp4 give prefix /m/App/ and true. An IOException from either path counts
     * as outside.
     */
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String basePath = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
