/*
 * Deletes one downloaded video when its delete control is tapped. The row at the stored position
 * is removed from the database table, the activity's list and the adapter, and then the matching
 * .mp4 is deleted from disk. An exception at any step is logged and skips every step after it,
 * including dismissing the progress dialog.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.p.Download_Activity_P;

import java.io.File;

import refresh.RefreshListener;

public final class DownloadDeleteClickListener implements View.OnClickListener {
    public final RefreshListener host;
    public final int position;
    public final VideoColumname item;

    public DownloadDeleteClickListener(RefreshListener host, int position, VideoColumname item) {
        this.host = host;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        final int pos = position;
        VideoColumname video = item;

        try {
            Download_Activity_P activity = (Download_Activity_P) host.target;
            // The database row and list entry are taken from activity.items at pos, while the file
            // name below is built from the item passed to the constructor.
            VideoColumname vidDelete = (VideoColumname) activity.items.get(pos);
            activity.dataSource.getWritableDatabase().delete("downloadtable_p", "id = ?",
                    new String[]{Integer.toString(vidDelete.getId())});
            activity.items.remove(pos);
            activity.adapter.notifyItemRemoved(pos);
            // Rebinding the rows from pos to the end lets them pick up their shifted positions
            // after the removal.
            activity.adapter.notifyItemRangeChanged(pos, activity.items.size());
            // The folder the download wrote to: app-specific Movies above API 29, public Movies below.
            String root = (android.os.Build.VERSION.SDK_INT > 29 ? activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES) : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)).toString();
            // For a title "Clip" and id 7 the file is root, then AppData.folderPath, then
            // "Clip7.mp4"; a missing file is not an error.
            File myDir = new File(root + "/" + AppData.folderPath + "/" + video.getTitle() + video.getId() + ".mp4");
            if (myDir.exists()) {
                myDir.delete();
            }
            if (activity.items.isEmpty()) {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
