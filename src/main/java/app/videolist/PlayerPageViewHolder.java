/*
 * Gives the adapter, RowActionListener and both download callbacks direct access to the views of
 * one video page. The callbacks switch the row between idle, downloading and share states by
 * changing the download icon, text, progress bar, the download button's clickability and the share
 * button's enabled state through these fields. Creating a holder also reassigns the adapter's
 * favoriteStore, which is the store the download callbacks later write to.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.jaltenor.indonesia.R;

import db.FavoriteDatabase;

/**
 * Holds the views of one video row; each lookup returns null if the inflated layout lacks that id.
 */
public final class PlayerPageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Uses the same videoplayer id that PageAttachListener looks up when a page leaves the screen.
     */
    public final JzvdStd videoPlayer;
    public final RelativeLayout whatsappButton;
    public final RelativeLayout downloadButton;
    public final RelativeLayout favoriteButton;
    public final RelativeLayout reportButton;
    /**
     * favoriteIcon is found here but not used by any code in this document.
     */
    public final ImageView favoriteIcon;
    public final ImageView downloadIcon;
    /**
     * downloadText and downloadProgress are made visible by onStarted while a download runs, and
     * both callbacks hide them again on completion or failure.
     */
    public final TextView downloadText;
    public final ProgressBar downloadProgress;
    public final TextView songNameText;
    public final TextView userNameText;

    /**
     * The adapter is used only for its context and its favoriteStore field.
     */
    public PlayerPageViewHolder(MainAdapter adapter, View v) {
        super(v);
        videoPlayer = v.findViewById(R.id.videoplayer);
        whatsappButton = v.findViewById(R.id.btn_wtsp);
        downloadButton = v.findViewById(R.id.btn_download);
        favoriteButton = v.findViewById(R.id.btn_favorite);
        reportButton = v.findViewById(R.id.btn_report);
        favoriteIcon = v.findViewById(R.id.img_favorite);
        downloadIcon = v.findViewById(R.id.img_download);
        downloadText = v.findViewById(R.id.txt_download);
        downloadProgress = v.findViewById(R.id.download_progress);
        songNameText = v.findViewById(R.id.songname);
        userNameText = v.findViewById(R.id.username);
        // Every new holder replaces the adapter's FavoriteDatabase, so the store built in the
        // adapter constructor does not last past the first holder.
        adapter.favoriteStore = new FavoriteDatabase(adapter.context);
    }
}
