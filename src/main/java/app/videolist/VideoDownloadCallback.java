/*
 * Download callbacks for VideoActionListener, which supplies the adapter as owner, the
 * VideoColumname as video and the PlayerPageViewHolder as binding. onStarted puts the row into
 * progress mode and onFailed returns it to idle. onCompleted publishes the file, on API 30 and up
 * by copying it into a MediaStore entry and below that by scanning it, then shows the share icon,
 * records the download in favoriteStore and reports the id to the server. It follows the same
 * steps as ShareDownloadCallback, but it never touches the share button and never opens a share
 * intent.
 */
package app.videolist;

import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.internal.ads.ApiCallback;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.retrofit.ApiInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

import network.ApiClient;
import downloader.DownloadListener;
import downloader.StartListener;

/**
 * Receives the start, failure and completion events of one video download and keeps the owning
 * holder's download button in step with them.
 */
public final class VideoDownloadCallback implements DownloadListener, StartListener {

    /**
     * Only its owner, video and binding fields are read, cast to MainAdapter, VideoColumname and
     * PlayerPageViewHolder on every use.
     */
    public final VideoActionListener owner;

    public VideoDownloadCallback(VideoActionListener videoActionListener) {
        this.owner = videoActionListener;
    }

    /**
     * Restores the idle button and makes it clickable again, so the user can retry.
     */
    @Override
    public void onFailed() {
        // Leaves whatsappButton as it is; onStarted here never disables it.
        PlayerPageViewHolder binding = (PlayerPageViewHolder) owner.binding;
        binding.downloadText.setVisibility(View.GONE);
        ((PlayerPageViewHolder) this.owner.binding).downloadProgress.setVisibility(View.GONE);
        ((PlayerPageViewHolder) this.owner.binding).downloadIcon.setVisibility(View.VISIBLE);
        ((PlayerPageViewHolder) this.owner.binding).downloadButton.setClickable(true);
    }

    @Override
    public void onCompleted() {
        try {
            // On API 30 and above, the file was downloaded into app-specific storage and has to be
            // copied into shared storage to be visible there. Older versions download straight
            // into the public Movies folder.
            int sdkInt = Build.VERSION.SDK_INT;
            // sdkInt > 29 is the same split that ShareDownloadCallback expresses as SDK_INT > Q.
            if (sdkInt > 29) {

                // copy the downloaded file from app storage into the shared Movies collection
                ContentValues localContentValues = new ContentValues();
                // Same base name as the downloader uses, title plus id. For example, title "Rain"
                // and id 42 give "Rain42", and the source file is "Rain42.mp4".
                localContentValues.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/" + AppData.folderPath);
                localContentValues.put(MediaStore.Video.Media.TITLE, ((VideoColumname) owner.video).getTitle() + ((VideoColumname) owner.video).getId());
                localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, ((VideoColumname) owner.video).getTitle() + ((VideoColumname) owner.video).getId());
                // MIME_TYPE marks the entry as an mp4 video, since the display name has no
                // extension.
                localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                // DATE_ADDED is stored in seconds, while DATE_TAKEN is in milliseconds.
                localContentValues.put(MediaStore.Video.Media.DATE_ADDED, (System.currentTimeMillis() / 1000));
                localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                // A pending entry stays hidden from other apps until the copy finishes and the
                // flag is cleared below.
                localContentValues.put(MediaStore.Video.Media.IS_PENDING, 1);

                // The insert can return null. In that case the copy fails, and the outer catch logs
                // the exception and restores the button.
                Uri localUri = ((MainAdapter) this.owner.owner).context.getContentResolver().insert(MediaStore.Video.Media.getContentUri("external_primary"), localContentValues);
                // The descriptor and both streams are closed whether or not the copy succeeds.
                try (ParcelFileDescriptor parcelFileDescriptor =
                            ((MainAdapter) this.owner.owner).context.getContentResolver().openFileDescriptor(localUri, "w");
                     FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor())) {
                    // The source sits under the app-specific Movies directory in folderPath, and
                    // the MediaStore entry mirrors it as Movies/folderPath in shared storage.
                    File directory = new File(((MainAdapter) this.owner.owner).context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), AppData.folderPath);
                    File fileToCopy = new File(directory, ((VideoColumname) this.owner.video).getTitle() + ((VideoColumname) this.owner.video).getId() + ".mp4");
                    try (FileInputStream inputStream = new FileInputStream(fileToCopy)) {
                        byte[] buf = new byte[8192];
                        int len;
                        // Copies until read reports end of stream (-1). With a non-empty buffer,
                        // read never returns 0.
                        while ((len = inputStream.read(buf)) > 0) {
                            fileOutputStream.write(buf, 0, len);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed copy publishes nothing: the pending entry is removed and the
                    // button is restored, so the download is neither recorded nor reported.
                    ((MainAdapter) this.owner.owner).context.getContentResolver().delete(localUri, null, null);
                    onFailed();
                    return;
                }
                // Clearing the pending flag publishes the copied entry.
                localContentValues.clear();
                localContentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
                ((MainAdapter) this.owner.owner).context.getContentResolver().update(localUri, localContentValues, null, null);

            } else {
                // The file is already in the public folder, so it is only handed to the media
                // scanner to be indexed.
                MediaScannerConnection.scanFile(((MainAdapter) this.owner.owner).context,
                        new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) +
                                "/" + AppData.folderPath + "/" + ((VideoColumname) this.owner.video).getTitle()
                                + ((VideoColumname) this.owner.video).getId() + ".mp4"}, new String[]{"video/mp4"}, null);
            }

            // Switches the button to share mode and records the download locally. An exception
            // anywhere above skips this and the server report, and restores the button.
            PlayerPageViewHolder binding = (PlayerPageViewHolder) this.owner.binding;
            // From here the order is: idle state with a share icon, then the local record, then
            // the queued server report.
            binding.downloadIcon.setImageDrawable(((MainAdapter) this.owner.owner).context.getDrawable(R.drawable.ic_share_white));
            ((PlayerPageViewHolder) this.owner.binding).downloadText.setVisibility(View.GONE);
            ((PlayerPageViewHolder) this.owner.binding).downloadProgress.setVisibility(View.GONE);
            ((PlayerPageViewHolder) this.owner.binding).downloadIcon.setVisibility(View.VISIBLE);
            ((PlayerPageViewHolder) this.owner.binding).downloadButton.setClickable(true);


            ((MainAdapter) this.owner.owner).favoriteStore.addDownload(((VideoColumname) this.owner.video).getId(),
                    ((VideoColumname) this.owner.video).getTitle(), ((VideoColumname) this.owner.video).getVid_url(),
                    ((VideoColumname) this.owner.video).getVid_thumb(), ((VideoColumname) this.owner.video).getDownload(), ((VideoColumname) this.owner.video).getU_id(),
                    ((VideoColumname) this.owner.video).getFirstname(), ((VideoColumname) this.owner.video).lastname, ((VideoColumname) this.owner.video).getPic());


            // report the download to the server
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The request carries only the video id as a decimal string, e.g. id 42 gives "42".
            HashMap<String, String> params = new HashMap<>();
            params.put("id", Integer.toString(((VideoColumname) this.owner.video).getId()));
            // The endpoint path is kept URL-safe base64 without padding or wrapping and is decoded
            // just before the call.
            byte[] endpoint = Base64.decode(AppData.downloadcountP(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            // The call is queued, so onCompleted returns before the server answers. The reply goes
            // to ApiCallback with code 1, never to onFailed.
            apiInterface.Parameter(new String(endpoint), params).enqueue(new ApiCallback(this, 1));

        } catch (Exception e) {
            // Any exception escaping the steps above, such as a failed cast or an error from the
            // media store, lands here and restores the idle button.
            e.printStackTrace();
            onFailed();
        }
    }

    @Override
    public void onStarted() {
        // Hides the icon and disables clicks, so a second download cannot be started from this row
        // while one runs.
        PlayerPageViewHolder binding = (PlayerPageViewHolder) owner.binding;
        binding.downloadText.setVisibility(View.VISIBLE);
        ((PlayerPageViewHolder) this.owner.binding).downloadProgress.setVisibility(View.VISIBLE);
        ((PlayerPageViewHolder) this.owner.binding).downloadIcon.setVisibility(View.GONE);
        ((PlayerPageViewHolder) this.owner.binding).downloadButton.setClickable(false);
    }
}
