/*
 * One click-listener class serves several lists. Each instance stores an adapter, a data object, a
 * holder and an action code, and onClick dispatches on the code, casting all three to the types
 * that action expects. Actions read adapter fields directly, such as context, listener, items and
 * files, and the download action also writes MainAdapter.downloadFile. The download action passes
 * this instance to ShareDownloadCallback, which later reads the holder, adapter and data back from
 * it, so these fields must stay tied to the row that was clicked.
 */
package app.videolist;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickHandler;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.library.VideoItem;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.player.PlayerActivity;

import downloader.DownloadRequest;
import downloader.DownloadTask;

import java.io.File;
import java.io.IOException;

import report.ReportClickListener;
import saver.SavedAdapter;
import saver.SavedFileViewHolder;
import saver.SavedItemListener;
import saver.SavedItemViewHolder;
import saver.ScanCompletedListener;
import adapters.StatusPlayerAdapter;
import saver.StatusViewHolder;
import app.model.MediaItem;
import app.util.SavedStatusFile;
import app.util.StatusFileLocator;
import org.apache.commons.io.FileUtils;
import app.ui.DismissClickListener;

// Shared click listener; the action decides which adapter, data and holder types are used.
public final class RowActionListener implements View.OnClickListener {
    /**
     * Action codes: 0 copy text, 1 reselect, 2 download or share, 3 report dialog, 4 save status,
     * 5 saved item click, any other value delete a saved file. Each code casts adapter, data and
     * holder to its own types. A mismatch throws ClassCastException.
     */
    public final int action;
    /**
     * Public and final so the download callbacks can read the same adapter, data and holder after
     * the click has returned.
     */
    public final RecyclerView.Adapter adapter;
    public final Object data;
    /**
     * Captured when the listener is created; row positions are read from it only at click time.
     */
    public final RecyclerView.ViewHolder holder;

    public RowActionListener(RecyclerView.Adapter adapter, Object data, RecyclerView.ViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int actionId = this.action;
        // Used only in action 4, as the scan mime type for a status whose URI ends in .mp4.
        String videoMime = "video/*";
        RecyclerView.ViewHolder holder = this.holder;

        RecyclerView.Adapter adapter = this.adapter;
        Object data = this.data;
        switch (actionId) {
            case 0:
                VideoItem videoItem = (VideoItem) data;
                // Puts videoItem.dataValue on the clipboard as plain text. "Copied" is only the
                // clip's label and is not pasted.
                ClipData clip = ClipData.newPlainText("Copied", videoItem.dataValue);
                ((ClipboardManager) v.getContext().getSystemService("clipboard")).setPrimaryClip(clip);

                FunnyAdapter videoAdapter = (FunnyAdapter) adapter;
                Toast.makeText(videoAdapter.context, "Copied", Toast.LENGTH_SHORT).show();

                // Used without a null check, so the adapter must have a listener set, or the tap
                // throws NullPointerException after the copy and the toast.
                ItemAdCallback listener = videoAdapter.listener;
                // Position is read from the holder when clicked, so it follows later moves in the
                // list.
                int pos = holder.getAdapterPosition();
                listener.onItemClick(pos);
                return;
            case 1:
                ((VideoAdapter) adapter).listener.onItemSelected(holder.getAdapterPosition());
                return;
            case 2:
                // Above API 29 the file lives in the app-specific Movies directory, otherwise in
                // the public one. basePath below follows the same rule, so the existence check and
                // the download target agree.
                int sdkInt = Build.VERSION.SDK_INT;
                // sdkInt > 29 means API 30 or newer, which is the same split used later in
                // ShareDownloadCallback.onCompleted.
                if (sdkInt > 29) {
                    MainAdapter mainAdapter = (MainAdapter) adapter;
                    // The name is title followed by id, e.g. title "Rain" and id 42 give
                    // Rain42.mp4 inside AppData.folderPath.
                    mainAdapter.downloadFile = new File(mainAdapter.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/" + AppData.folderPath + "/" + ((VideoColumname) data).getTitle() + ((VideoColumname) data).getId() + ".mp4");
                } else {
                    ((MainAdapter) adapter).downloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/" + AppData.folderPath + "/" + ((VideoColumname)data).getTitle() + ((VideoColumname) data).getId()+".mp4");
                }
                // downloadFile is a single field on the adapter, shared by all rows, and holds the
                // target of the most recent download click on any row.
                MainAdapter mainAdapter = (MainAdapter) adapter;
                // An existing file counts as already downloaded: the icon switches to share and
                // the click shares instead of downloading.
                if (mainAdapter.downloadFile.exists()) {
                    // Enabling whatsappButton here undoes a disable left by an earlier onStarted,
                    // so a file that already exists can always be shared.
                    PlayerPageViewHolder videoViewHolder2 = (PlayerPageViewHolder) holder;
                    videoViewHolder2.downloadIcon.setImageDrawable(mainAdapter.context.getDrawable(R.drawable.ic_share_white));
                    videoViewHolder2.whatsappButton.setEnabled(true);

                    boolean whatsappInstalled = true;
                    PackageManager pm = mainAdapter.context.getPackageManager();
                    try {
                        // Only a NameNotFoundException for this package sets whatsappInstalled to
                        // false.
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException ex) {
                        whatsappInstalled = false;
                    }
                    if (whatsappInstalled) {
                        // A FileProvider content URI lets the receiving app read a file in this
                        // app's storage.
                        Uri videoUri = FileProvider.getUriForFile(mainAdapter.context, mainAdapter.context.getPackageName() + ".provider", mainAdapter.downloadFile);
                        // setPackage limits ACTION_SEND to the com.whatsapp package, so no app
                        // chooser is shown. With the package absent, the check above shows a toast
                        // instead.
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.setType("video/*");
                        sendIntent.putExtra("android.intent.extra.SUBJECT", AppData.appFolderName);
                        sendIntent.putExtra("android.intent.extra.STREAM", videoUri);
                        // The text extra adds a store link built from this app's package name, the
                        // same message ShareDownloadCallback sends after a download.
                        sendIntent.putExtra("android.intent.extra.TEXT", "Get more video status for click here\n" + "https://play.google.com/store/apps/details?id=" + mainAdapter.context.getPackageName());
                        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
                        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.putExtra("android.intent.extra.STREAM", videoUri);
                        mainAdapter.context.startActivity(sendIntent);
                    } else {
                        Toast.makeText(mainAdapter.context, "Whatsapp is not currently installed on your phone", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    PlayerPageViewHolder viewHolder = (PlayerPageViewHolder) holder;
                    // The icon is reset to download before the permission check, so a row that has
                    // no file always shows download, whether or not a download starts.
                    viewHolder.downloadIcon.setImageDrawable(mainAdapter.context.getDrawable(R.drawable.ic_download_white));
                    // Without storage permission only the icon is reset and nothing is downloaded.
                    if (MainAdapter.hasStoragePermission(mainAdapter)) {
                        String basePath = sdkInt > 29 ? mainAdapter.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString() : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
                        VideoColumname data4 = (VideoColumname) data;

                        // Directory and file name match the downloadFile path built above, so a
                        // finished download is found by the next click.
                        DownloadRequest request = new DownloadRequest(data4.getVid_url(), basePath + "/" + AppData.folderPath, data4.getTitle() + data4.getId() + ".mp4");
                        // A new DownloadTask is made on every click. Two ShareDownloadCallback
                        // instances are created, one as startListener and one passed to start.
                        // Both read this same listener, so either one updates this row's holder.
                        DownloadTask downloadManager = new DownloadTask(request);
                        downloadManager.startListener = new ShareDownloadCallback(this);
                        // ClickHandler and StatusTapHandler are attached as the pause and progress
                        // listeners; each is given this listener and its own code.
                        downloadManager.pauseListener = new ClickHandler(this, 6);
                        downloadManager.progressListener = new StatusTapHandler(this, 15);
                        downloadManager.start(new ShareDownloadCallback(this));
                    }
                }
                return;
            case 3:
                // The report dialog borrows the target of the adapter's ClickHandler as its
                // context.
                ClickHandler clickHandler = ((MainAdapter) adapter).listener;
                VideoColumname data3 = (VideoColumname) data;

                try {
                    // Casting the listener's target to PlayerActivity, or any failure while
                    // building the dialog, is caught and printed, and no dialog handlers are
                    // attached.
                    Dialog dialog = new Dialog((PlayerActivity) clickHandler.target);
                    // It must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so only the cancel and ok buttons close it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_report);
                    // The dialog is shown before its buttons are looked up. The content view is
                    // already set, so findViewById on the dialog can find them.
                    dialog.show();
                    TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel_btn);
                    cancelButton.setOnClickListener(new DismissClickListener(dialog,1));
                    TextView okButton = (TextView) dialog.findViewById(R.id.ok_btn);
                    // The ok button receives the handler, the dialog and this row's
                    // VideoColumname, so the report concerns the clicked video.
                    okButton.setOnClickListener(new ReportClickListener(clickHandler, dialog, data3, 0));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 4:
                // For this action data is the StatusViewHolder. The media item comes from the
                // adapter list at the holder's current position.
                StatusViewHolder statusHolder = (StatusViewHolder) data;
                // The saved state is shown before the copy so the row reacts at once. The catch
                // below reverts it if the copy fails.
                statusHolder.downloadButton.setVisibility(View.GONE);
                statusHolder.downloadedIcon.setVisibility(View.VISIBLE);
                StatusPlayerAdapter statusAdapter = (StatusPlayerAdapter) adapter;

                // The row must still be bound, since NO_POSITION (-1) would make items.get throw
                // IndexOutOfBoundsException.
                String str = ((MediaItem) statusAdapter.items.get(holder.getAdapterPosition())).path;

                // Keeps the text after the last "/", e.g. "/a/b/x.mp4" gives "x.mp4". A path
                // without a slash is kept whole.
                String fileName = str.substring(str.lastIndexOf("/") + 1);
                try {
                    // copyFileToDirectory keeps the source name, so the copy ends up at saveDir
                    // plus fileName, which is the path scanned below.
                    FileUtils.copyFileToDirectory(new File(str), new File(StatusFileLocator.saveDir));
                } catch (IOException e22) {
                    e22.printStackTrace();
                    // A failed copy is neither scanned nor reported as saved; the button comes back.
                    statusHolder.downloadButton.setVisibility(View.VISIBLE);
                    statusHolder.downloadedIcon.setVisibility(View.GONE);
                    Toast.makeText(statusAdapter.activity, "Unable to save", Toast.LENGTH_SHORT).show();
                    return;
                }
                // saveDir is joined to fileName with no separator, so it must end with "/" for
                // this path to match the copy, e.g. "/s/" and "x.mp4" give "/s/x.mp4".
                String[] paths = {new File(StatusFileLocator.saveDir + fileName).getAbsolutePath()};
                // A URI ending in ".mp4" is scanned as video, anything else as image.
                String[] mimeTypes = {!((MediaItem) statusAdapter.items.get(holder.getAdapterPosition())).uri.toString().endsWith(".mp4") ? "image/*" : videoMime};
                ScanCompletedListener scanListener = new ScanCompletedListener();
                // Registers the copied file with the media store. ScanCompletedListener is called
                // when the scan finishes, so the scan may still be running when the toast below
                // appears.
                MediaScannerConnection.scanFile(statusAdapter.activity, paths, mimeTypes, scanListener);

                File oldFile = new File(AppData.basePath, fileName);
                File newFile = new File(AppData.basePath, fileName);
                oldFile.renameTo(newFile);

                Activity activity = statusAdapter.activity;
                Toast.makeText(activity, "Successfully Downloaded", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                SavedAdapter savedAdapter = (SavedAdapter) adapter;
                SavedItemListener itemListener = savedAdapter.itemListener;
                // With no listener set the click does nothing.
                if (itemListener != null) {
                    // openItem receives the clicked view, this file's absolute path, the adapter's
                    // whole files list and the row's current position.
                    itemListener.openItem(v, ((SavedStatusFile) data).file.getAbsolutePath(), savedAdapter.files, ((SavedItemViewHolder) holder).getAdapterPosition());
                    return;
                }
                return;
            default:
                // The list entry is removed and the adapter notified only when the file delete
                // succeeds, so the list matches the files on disk.
                if (((SavedStatusFile) data).file.delete()) {
                    SavedAdapter savedAdapter2 = (SavedAdapter) adapter;
                    // Removal and notifyItemRemoved use the same holder position, so the list and
                    // the displayed rows shrink together by one entry.
                    savedAdapter2.files.remove(((SavedFileViewHolder) holder).getAdapterPosition());
                    savedAdapter2.notifyItemRemoved(((SavedFileViewHolder) holder).getAdapterPosition());
                    Toast.makeText(savedAdapter2.context, "File Deleted", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The list and the adapter are left unchanged, so the row stays visible for
                    // the file that is still on disk.
                    Toast.makeText(((SavedAdapter) adapter).context, "Unable to Delete File", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
