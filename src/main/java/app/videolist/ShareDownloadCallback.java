/*
 * Download callbacks created by RowActionListener's download action. Everything they touch, the
 * MainAdapter, the VideoColumname and the PlayerPageViewHolder, is read back from that listener's
 * fields. onStarted and onFailed switch the row between its progress and idle looks. onCompleted
 * publishes the file to shared storage, switches the row to share, opens a share intent, records
 * the download in the adapter's favoriteStore and reports it to the server. Any exception in
 * onCompleted ends in onFailed.
 */
package app.videolist;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.ApiCallback;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.retrofit.ApiInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

import downloader.DownloadListener;
import downloader.StartListener;
import network.ApiClient;

/**
 * Reflects download progress in the row's buttons, then publishes and shares the finished video.
 */
public final class ShareDownloadCallback implements DownloadListener, StartListener {
    /**
     * The listener whose click started the download. Its holder must be a PlayerPageViewHolder and
     * its data a VideoColumname, or every callback throws ClassCastException.
     */
    public final RowActionListener owner;

    public ShareDownloadCallback(RowActionListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailed() {
        PlayerPageViewHolder holder = (PlayerPageViewHolder) owner.holder;
        // Unlike VideoDownloadCallback.onFailed, this also re-enables the share button that
        // onStarted disabled.
        holder.whatsappButton.setEnabled(true);
        holder.downloadText.setVisibility(View.GONE);
        holder.downloadProgress.setVisibility(View.GONE);
        holder.downloadIcon.setVisibility(View.VISIBLE);
        // Made clickable again so another tap can retry the download, which RowActionListener
        // starts only when the file still does not exist.
        holder.downloadButton.setClickable(true);
    }

    @Override
    public final void onCompleted() {
        try{
            MainAdapter adapter = (MainAdapter) owner.adapter;
            VideoColumname data = (VideoColumname) owner.data;
            // Above API 29, the file goes into a MediaStore row under Movies/ plus the folder
            // path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/" + AppData.folderPath);
                // Title and display name carry no extension, e.g. "Rain42". MIME_TYPE tells
                // MediaStore that the entry is video/mp4.
                values.put(MediaStore.Video.Media.TITLE, data.getTitle() + data.getId());
                values.put(MediaStore.Video.Media.DISPLAY_NAME, data.getTitle() + data.getId());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                // MediaStore keeps DATE_ADDED in seconds and DATE_TAKEN in milliseconds, hence the
                // two scales.
                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                // IS_PENDING 1 hides the row from other apps until the copy below finishes.
                values.put(MediaStore.Video.Media.IS_PENDING, 1);

                // Inserted into the primary external volume's video collection. The returned URI
                // names the pending entry that the copy writes into and that the later update or
                // delete acts on.
                Uri uri = adapter.context.getContentResolver().insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
                // The descriptor and both streams are closed whether or not the copy succeeds.
                try (ParcelFileDescriptor pfd = adapter.context.getContentResolver().openFileDescriptor(uri, "w");
                     FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor())) {
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    // The source is the app-specific Movies copy, where the download was written
                    // on API 30 and up.
                    File dir = new File(adapter.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), AppData.folderPath);
                    // The name is the title followed by the id, e.g. "Rain" and 42 give
                    // "Rain42.mp4". It must match the MediaStore display name and the scan path
                    // below.
                    File file = new File(dir, data.getTitle() + data.getId() + ".mp4");
                    try (FileInputStream fileInputStream = new FileInputStream(file)) {
                        // Copies in 8 KB chunks until read returns -1 at the end of the file.
                        while ((bytesRead = fileInputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, bytesRead);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed copy publishes and shares nothing: the pending row is removed and
                    // the buttons are restored.
                    adapter.context.getContentResolver().delete(uri, null, null);
                    onFailed();
                    return;
                }

                // Clearing IS_PENDING publishes the copied row.
                values.clear();
                values.put(MediaStore.Video.Media.IS_PENDING, 0);
                adapter.context.getContentResolver().update(uri, values, null, null);
            }else {
                // Below API 30 the file in the public Movies folder is handed to the media scanner
                // instead.
                MediaScannerConnection.scanFile(adapter.context, new String[]{
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/" + AppData.folderPath + "/" + data.getTitle()+data.getId() + ".mp4"},
                        new String[]{"video/mp4"}, null);
            }

            // The row returns to idle with a share icon. RowActionListener now finds the file
            // exists, so the next tap shares it instead of downloading.
            PlayerPageViewHolder holder = (PlayerPageViewHolder) owner.holder;
            holder.downloadIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_share_white));
            holder.downloadText.setVisibility(View.GONE);
            holder.downloadProgress.setVisibility(View.GONE);
            holder.downloadIcon.setVisibility(View.VISIBLE);
            holder.downloadButton.setClickable(true);
            holder.whatsappButton.setEnabled(true);


            PackageManager packageManager = adapter.context.getPackageManager();
            boolean isappinstalled = false;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // leaves the flag false.
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                isappinstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                // WhatsApp is not installed
            }
            if (isappinstalled){
                // The file of this callback's own video; the adapter's downloadFile follows the page
                // bound last.
                File shared = new File((Build.VERSION.SDK_INT > 29 ? adapter.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)) + "/" + AppData.folderPath + "/" + data.getTitle() + data.getId() + ".mp4");
                // The authority is the package name plus ".provider", the same one
                // RowActionListener uses. The app's FileProvider must declare it and cover both
                // Movies locations, or getUriForFile throws IllegalArgumentException and the outer
                // catch calls onFailed.
                Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", shared);
                Intent sendIntent = new Intent("android.intent.action.SEND");
                // Restricted to the com.whatsapp package, so the share goes straight to that app
                // and no chooser is shown.
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setType("video/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppData.appFolderName);
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // The subject and text match those of RowActionListener, so sharing an existing
                // file and sharing right after a download send the same message.
                sendIntent.putExtra(Intent.EXTRA_TEXT,"Get more video status for click here\nhttps://play.google.com/store/apps/details?id="+adapter.context.getPackageName());
                // NEW_TASK is needed to start an activity from a context that is not an activity.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The read grant lets the receiving app open the content URI.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                adapter.context.startActivity(sendIntent);
            }else {
                // The download itself has still succeeded, so recording and reporting below go
                // ahead whether or not the share could open.
                Toast.makeText(adapter.context, "Whatsapp is not currently installed on your phone", Toast.LENGTH_SHORT).show();
            }

            // The video is recorded locally before its download count is sent to the server.
            adapter.favoriteStore.addDownload(data.getId(),data.getTitle(),data.getVid_url(),data.getVid_thumb(),data.getDownload(),data.getU_id(),data.getFirstname(),data.lastname,data.getPic());
            // ApiClient's client creates the ApiInterface service used for the download-count
            // request.
            ApiInterface download = ApiClient.getClient().create(ApiInterface.class);
            HashMap<String,String> map = new HashMap<>();
            // The request carries only the video id, as a decimal string, e.g. 42 becomes "42".
            map.put("id",Integer.toString(data.getId()));
            // The endpoint path is obtained from AppData.downloadcountP and base64-decoded just
            // before the call. The request is queued, and its reply goes to ApiCallback with code
            // 0.
            download.Parameter(new String(Base64.decode(AppData.downloadcountP(),Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)),map)
                    .enqueue(new ApiCallback(this, 0));
        }catch (Exception e){e.printStackTrace(); onFailed();}
    }

    @Override
    public final void onStarted() {
        // Disables the buttons so a second tap cannot start another download while this one runs.
        PlayerPageViewHolder holder = (PlayerPageViewHolder) owner.holder;
        holder.whatsappButton.setEnabled(false);
        holder.downloadText.setVisibility(View.VISIBLE);
        holder.downloadProgress.setVisibility(View.VISIBLE);
        holder.downloadIcon.setVisibility(View.GONE);
        holder.downloadButton.setClickable(false);
    }
}
