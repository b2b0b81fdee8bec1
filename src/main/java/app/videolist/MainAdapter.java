/*
 * Adapter for the full-screen video slider. Each VideoColumname becomes a player page (type 0), a
 * native ad page (type 1), an in-house ad page (type 2) or an empty view (type 3). The constructor
 * sets up a FavoriteDatabase and the shared DownloaderSettings. Binding a player page picks a
 * local file or the remote URL and wires the profile, share, download, favourite and report
 * actions. An in-house ad page is filled from adsModel, or, while that is null, sends an ad
 * request whose reply goes to AdCallback.
 */
package app.videolist;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickHandler;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cn.jzvd.JzvdStd;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.library.JZMediaExo;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.userlogin.User_Profile_Visit;
import com.jaltenor.indonesia.model.myadsmodel;
import com.jaltenor.indonesia.retrofit.ApiInterface;

import downloader.DownloadCore;
import db.FavoriteDatabase;
import db.FavoriteDatabase;
import downloader.DownloadQueue;
import downloader.DownloaderSettings;
import downloader.NoOpDatabase;
import listeners.AdCloseListener;
import downloader.DownloadHttpClient;
import network.ApiClient;
import permissions.PermissionUtil;
import downloader.StartupTask;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MainAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Queried on every player-page bind to choose between the filled and outlined favourite icon.
     */
    public FavoriteDatabase favoriteStore;
    /**
     * Overwritten on each player-page bind, so it holds the path of the most recently bound item,
     * which may not be the page on screen.
     */
    public File downloadFile;
    public final List items;
    public final ClickHandler listener;
    /**
     * While this is null, every bind of a type-2 page hides its click area and sends a fresh ad
     * request.
     */
    public myadsmodel adsModel;

    public MainAdapter(Context context, ArrayList arrayList, ClickHandler clickHandler) {
        this.context = context;
        this.items = arrayList;
        this.listener = clickHandler;
        context.getSharedPreferences("com.jaltenor.indonesia", Context.MODE_PRIVATE);
        favoriteStore = new FavoriteDatabase(context);

        DownloadHttpClient timeouts = new DownloadHttpClient();
        // DownloaderSettings.instance is a static shared object, so these assignments apply to
        // every user of it, not just this adapter.
        DownloaderSettings config = DownloaderSettings.instance;
        config.readTimeout = 20000;
        config.connectTimeout = 20000;
        config.userAgent = "PRDownloader";
        config.httpClient = timeouts;
        config.database = new NoOpDatabase();
        DownloadQueue.initialize();

        DownloadHttpClient timeouts2 = new DownloadHttpClient();
        config.readTimeout = 20000;
        config.connectTimeout = 20000;
        config.userAgent = "PRDownloader";
        config.httpClient = timeouts2;
        // This second block replaces the first one's values. After the constructor, the settings
        // hold timeouts2 and a FavoriteDatabase. StartupTask is queued on the background executor
        // before the second initialize.
        config.database = new FavoriteDatabase(context);
        DownloadCore.getInstance().executors.backgroundExecutor.execute(new StartupTask());
        DownloadQueue.initialize();
    }

    // Returns false when the media (API 33+) or storage permission has not been granted.
    public static boolean hasStoragePermission(MainAdapter adapter) {
        // Below API 23, permissions are granted at install time, so the method returns true
        // without checking.
        if (Build.VERSION.SDK_INT >= 23) {
            Context context = adapter.context;
            // API 33 and above checks the media permission, lower levels the storage one. Only a
            // result of 0 from the chosen check lets the method return true.
            if (33 <= Build.VERSION.SDK_INT ? PermissionUtil.checkMediaPermission(context) != 0 : PermissionUtil.checkStoragePermission(context) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        VideoColumname videoColumname;
        try {
            // Any exception, such as an out-of-range index or a non-VideoColumname item, yields
            // type 3.
            videoColumname = (VideoColumname) this.items.get(i);
        } catch (Exception e) {
            e.printStackTrace();
            videoColumname = null;
        }
        // Type 3 gets an empty view from onCreateViewHolder, which nothing binds.
        return videoColumname == null ? 3 : videoColumname.getViewtype() == 1 ? 1 : videoColumname.getViewtype() == 2 ? 2 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The type comes from getAdapterPosition, not from i. A NO_POSITION of -1 makes
        // getItemViewType return 3, so neither branch binds.
        int c = getItemViewType(holder.getAdapterPosition());
        Context context = this.context;
        if (c == 0) {
            try {
                PlayerPageViewHolder videoViewHolder = (PlayerPageViewHolder) holder;
                TextView songName = videoViewHolder.songNameText;
                RelativeLayout downloadButton = videoViewHolder.downloadButton;
                ImageView downloadIcon = videoViewHolder.downloadIcon;
                JzvdStd videoPlayer = videoViewHolder.videoPlayer;
                ImageView favoriteIcon = videoViewHolder.favoriteIcon;
                VideoColumname item = (VideoColumname) this.items.get(holder.getAdapterPosition());

                try {
                    // A database error is caught, and the icon then keeps whatever the recycled
                    // holder showed last.
                    if (favoriteStore.isFavorite(item.getId())) {
                        favoriteIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_click));
                    } else {
                        favoriteIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_white));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On API 30 and above, the file is looked for in the app-specific Movies folder;
                // below that, in the public Movies folder. Both append AppData.folderPath and
                // title plus id plus ".mp4", so title "Song" with id 7 gives .../Song7.mp4.
                if (Build.VERSION.SDK_INT > 29) {
                    this.downloadFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/" + AppData.folderPath + "/" + item.getTitle() + item.getId() + ".mp4");
                } else {
                    this.downloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/" + AppData.folderPath + "/" + item.getTitle() + item.getId() + ".mp4");
                }
                // An existing file switches the download button to a share icon and plays locally.
                // Otherwise the player streams getVid_url.
                if (this.downloadFile.exists()) {
                    downloadButton.setClickable(true);
                    downloadIcon.setImageDrawable(context.getDrawable(R.drawable.ic_share_white));
                    videoPlayer.setUp(new JZDataSource(this.downloadFile.toString(), item.getTitle()), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                } else {
                    downloadIcon.setImageDrawable(context.getDrawable(R.drawable.ic_download_white));
                    videoPlayer.setUp(new JZDataSource(item.getVid_url(), item.getTitle()), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                }
                try {
                    // The poster load is wrapped separately, so a Glide failure does not skip the
                    // text and listeners below.
                    com.bumptech.glide.Glide.with(videoPlayer.getContext()).load(item.getVid_thumb()).into(videoPlayer.posterImageView);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                TextView userName = videoViewHolder.userNameText;
                try {
                    // Selecting the text views lets a marquee-ellipsized TextView scroll.
                    songName.setSelected(true);
                    songName.setText(item.getTitle());
                    // The names are joined with no space: first name "x" and last name "y" give
                    // "@xy".
                    String str = "@" + item.getFirstname() + item.getLastname();
                    userName.setSelected(true);
                    userName.setText(str);
                    // The uploader's name opens that user's videos.
                    userName.setOnClickListener(v -> context.startActivity(new Intent(context, User_Profile_Visit.class)
                            .putExtra("u_id", item.getU_id()).putExtra("firstname", item.getFirstname())
                            .putExtra("lastname", item.getLastname()).putExtra("pic", item.getPic())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
                    // Kinds 2 and 3 go to RowActionListener; kinds 0 and 1 go to
                    // VideoActionListener.
                    videoViewHolder.whatsappButton.setOnClickListener(new RowActionListener(this, item, videoViewHolder, 2));
                    // Download and favourite both get the generic holder and the typed page
                    // holder, plus a kind of 0 or 1.
                    downloadButton.setOnClickListener(new VideoActionListener(this, item, holder, videoViewHolder, 0));
                    videoViewHolder.favoriteButton.setOnClickListener(new VideoActionListener(this, item, holder, videoViewHolder, 1));
                    videoViewHolder.reportButton.setOnClickListener(new RowActionListener(this, item, holder, 3));
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
        // Type-1 pages are not bound here, because NativeAdViewHolder loads them on creation.
        if (c == 2) {
            PlayerAdViewHolder adViewHolder = (PlayerAdViewHolder) holder;
            // When no ad model is loaded, the click area is hidden and an ad request is made.
            if (this.adsModel != null) {
                String string = this.adsModel.adtitle;
                adViewHolder.titleView.setText(string);
                String string2 = this.adsModel.addes;
                adViewHolder.descView.setText(string2);
                String string3 = this.adsModel.adstype;
                adViewHolder.installButton.setText(string3);
                try {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(this.adsModel.adsicon).diskCacheStrategy(DiskCacheStrategy.ALL)).into(adViewHolder.iconView);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                // The early return skips the ad request below whenever an ad model is present.
                adViewHolder.clickArea.setOnClickListener(new AdCloseListener(this, 9));
                return;
            }
            // Each such bind sends a new asynchronous request; AdCallback is handed this adapter
            // and holder to deal with the reply.
            adViewHolder.clickArea.setVisibility(View.GONE);
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            // The request argument is AdappData.myads() Base64-decoded and turned into a String
            // with the platform default charset.
            byte[] decoded = Base64.decode(AppData.myads(), 11);
            api.Myads(new String(decoded)).enqueue(new AdCallback(this, adViewHolder, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        // The layout follows getItemViewType. Type 3, the only other value, gets a bare View in an
        // anonymous holder that onBindViewHolder never touches.
        if (i == 0) {
            return new PlayerPageViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.videoadapter_p_slider, recyclerView, false));
        }
        if (i == 1) {
            return new NativeAdViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.native_layer_slider, recyclerView, false));
        }
        if (i == 2) {
            return new PlayerAdViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.videoadapter_myadsslider, recyclerView, false));
        }
        return new RecyclerView.ViewHolder(new android.view.View(recyclerView.getContext())) {};
    }
}
