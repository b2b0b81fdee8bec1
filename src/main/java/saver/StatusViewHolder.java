/*
 * The player page shows one status and offers its actions. show switches a cell between the video
 * player and an image view by the URI's suffix. share hands a content URI to another app through a
 * chooser. The constructor looks up the player, image and button views once, so binding only reads
 * fields.
 */
package saver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.library.JZMediaExo;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import videoplayer.VideoPlayerView;

/**
 * A page of a status player (layout wsp_item_play): the video or the image, and its buttons.
 */
public class StatusViewHolder extends RecyclerView.ViewHolder {
    public final VideoPlayerView player;
    public final ImageView imageView, downloadedIcon;
    public final View downloadButton, shareButton, deleteButton;

    public StatusViewHolder(View view) {
        super(view);
        player = view.findViewById(R.id.player);
        imageView = view.findViewById(R.id.image_status);
        downloadButton = view.findViewById(R.id.btn_save);
        downloadedIcon = view.findViewById(R.id.img_saved);
        shareButton = view.findViewById(R.id.btn_share);
        deleteButton = view.findViewById(R.id.btn_delete);
    }

    /**
     * Shows the status at uri: a video (".mp4") in the player, anything else as an image.
     */
    public final void show(String uri) {
        boolean video = uri.endsWith(".mp4");
        // Both views are set on every call because cells are reused; a ".MP4" suffix does not
        // match and is shown as an image.
        player.setVisibility(video ? View.VISIBLE : View.GONE);
        imageView.setVisibility(video ? View.GONE : View.VISIBLE);
        if (video) {
            player.setUp(new JZDataSource(uri, ""), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        } else {
            Glide.with(imageView.getContext()).load(Uri.parse(uri)).into(imageView);
        }
    }

    /**
     * Sends the status at uri (a content URI) to the app the user picks.
     */
    public static void share(Context context, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(uri.toString().endsWith(".mp4") ? "video/*" : "image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this read grant the receiving app could not open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK lets the chooser start from a context that is not an Activity.
        context.startActivity(Intent.createChooser(share, "Share via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
