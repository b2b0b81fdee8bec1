/*
 * Lists .mp4 files from the older WhatsApp/Media/.Statuses folder on external storage as
 * MediaItems, newest first, in a VideoListAdapter. refreshList is the only entry point for
 * loading. It gives loadFiles a new list; loadFiles reads and sorts the directory, fills the list
 * and installs a new adapter; then the swipe listener is set. Loading runs when the view is
 * created with a storage permission, and when a permission request returns with any grant.
 */
package app.ui.status;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltenor.indonesia.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.comparator.VideoFileComparator;
import app.compat.NotificationCompatUtil;
import ui.ClickListener;
import app.model.MediaItem;
import app.tasks.SwitchAdapter;
import app.ui.click.ClickHandler;
import app.videolist.VideoListAdapter;

/**
 * WhatsApp video statuses read from the WhatsApp/Media/.Statuses folder (before Android 11),
 * newest first; a tap opens them in Play_Activity_Below.
 */
public class ImageStatusFragment extends Fragment {
    public int adapterPosition;
    public View rootView;
    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefresh;
    /**
     * Raw list of MediaItem, replaced by refreshList before each load so an older adapter keeps
     * its own list.
     */
    public ArrayList statusList;
    public ImageView emptyImage;
    public LinearLayout noPermissionLayout;
    /**
     * Directory listing from the last load, null when the folder could not be listed.
     */
    public File[] statusFiles;


    @Override
    public final void onResume() {
        super.onResume();
    }

    public final int requestCode = 100;
    public TextView enableNotificationText;
    public RelativeLayout imagesLayout;

    public String path;
    public ImageStatusFragment() {
    }


    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Log.e("forREQPERMIS", "onRequestPermissionsResult: " + i);
        // Nothing changes unless a storage permission was granted.
        if (Arrays.stream(iArr).noneMatch(result -> result == PackageManager.PERMISSION_GRANTED)) return;
        noPermissionLayout.setVisibility(View.GONE);
        imagesLayout.setVisibility(View.VISIBLE);
        refreshList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is not attached here; the fragment manager adds it.
        rootView = layoutInflater.inflate(R.layout.wsp_whatsapp_fragment, viewGroup, false);
        recyclerView = rootView.findViewById(R.id.recyclerViewFiles);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        emptyImage = rootView.findViewById(R.id.iv_no_Found_data);
        enableNotificationText = rootView.findViewById(R.id.tv_enable_notification);
        noPermissionLayout = rootView.findViewById(R.id.layout_no_permission);
        RelativeLayout imageContainer = rootView.findViewById(R.id.image_container);
        imagesLayout = rootView.findViewById(R.id.rl_Images);


        emptyImage.setImageResource(R.drawable.open_whatsapp);
        // ClickListener with kind 6 handles taps on the enable text.
        enableNotificationText.setOnClickListener(new ClickListener(this, 6));

        // Either storage permission is enough; 0 is PERMISSION_GRANTED. Without one, no list,
        // adapter or refresh listener is set up.
        if (NotificationCompatUtil.checkSelfPermission(rootView.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
                || NotificationCompatUtil.checkSelfPermission(rootView.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == 0) {
            Log.e("DB", "PERMISSION GRANTED");
            noPermissionLayout.setVisibility(View.GONE);
            imagesLayout.setVisibility(View.VISIBLE);
            refreshList();
        }
        return rootView;
    }


    /**
     * Appends to statusList without clearing it. refreshList supplies a fresh list before each
     * call.
     */
    public final void loadFiles() {
        // Captured for the toast; it is null if the fragment is detached.
        Context context = getActivity();
        // Example: with external storage at /storage/emulated/0 this is
        // /storage/emulated/0/WhatsApp/Media/.Statuses.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses");
        // A missing or unreadable folder gives null here. The sorts then throw; only the second
        // catch shows the toast.
        statusFiles = file.listFiles();
        try {
            Arrays.sort(statusFiles, VideoFileComparator.INSTANCE);
            // Only a lowercase .mp4 suffix on the URI string counts, so .MP4 files are not listed.
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Arrays.sort(statusFiles, VideoFileComparator.INSTANCE);
            for (int i = 0; i < statusFiles.length; i++) {
                if (Uri.fromFile(statusFiles[i]).toString().endsWith(".mp4")) {
                    // Each item keeps both the file URI and the absolute path.
                    statusList.add(new MediaItem(Uri.fromFile(statusFiles[i]), statusFiles[i].getAbsolutePath()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Watch Status First", Toast.LENGTH_SHORT).show();
        }

        // The empty image shows only when no item was added.
        if (statusList.size() != 0) {
            emptyImage.setVisibility(View.GONE);
        } else {
            emptyImage.setVisibility(View.VISIBLE);
        }


        // A new adapter bound to the current list replaces the old one on every reload.
        VideoListAdapter adapter = new VideoListAdapter(getActivity(), statusList, new ClickHandler(this, 15));
        recyclerView.setAdapter(adapter);


    }

    /**
     * Each reload starts from an empty list, and the refresh listener is set again every time.
     */
    public final void refreshList() {
        statusList = new ArrayList();
        loadFiles();
        // SwitchAdapter with kind 16 and this fragment handles pull-to-refresh.
        this.swipeRefresh.setOnRefreshListener(new SwitchAdapter(this, 16));
    }
}
