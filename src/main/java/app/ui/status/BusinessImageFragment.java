/*
 * Shows image statuses from the business status folder on external storage in a RecyclerView.
 * onCreateView binds the views and, when either storage permission is already held, swaps the
 * no-permission layout for the list and calls refreshList; onRequestPermissionsResult does the
 * same after a grant. refreshList gives statusList a new ArrayList, then loadFiles fills it with
 * .png and .jpg files sorted by ImageFileComparator and installs a new VideoListAdapter.
 * BusinessImageAdListener reads the public path, adapterPosition and statusList fields when it
 * opens the player.
 */
package app.ui.status;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.jaltenor.indonesia.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.comparator.ImageFileComparator;
import app.compat.NotificationCompatUtil;
import ui.ClickListener;
import app.model.MediaItem;
import refresh.RefreshListener;
import app.videolist.VideoListAdapter;

public class BusinessImageFragment extends Fragment {
    public int adapterPosition;
    /**
     * Null until refreshList runs. loadFiles adds to it and reads its size outside any try, so it
     * must be set first.
     */
    public ArrayList statusList;
    /**
     * Holds the raw directory listing, which is null when the folder is absent or unreadable.
     */
    public File[] statusFiles;
    public ImageView emptyImage;
    public String path;
    public LinearLayout noPermissionLayout;
    public RelativeLayout imagesLayout;
    public final int requestCode = 100;
    public TextView enableNotificationText;
    public Dialog permissionDialog;
    public View rootView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public final void onResume() {
        super.onResume();
    }


    /**
     * Shows the list and reloads once a storage permission is granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any requestCode is handled. A cancelled request delivers an empty grantResults, and
        // noneMatch on an empty stream is true, so that case returns below as well. One granted
        // entry is enough: for example, {DENIED, GRANTED} shows the list.
        Log.e("forREQPERMIS", "onRequestPermissionsResult: " + requestCode);
        // Nothing changes unless a storage permission was granted.
        if (Arrays.stream(grantResults).noneMatch(result -> result == PackageManager.PERMISSION_GRANTED)) return;
        noPermissionLayout.setVisibility(View.GONE);
        imagesLayout.setVisibility(View.VISIBLE);
        refreshList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.wsp_whatsapp_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerViewFiles);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        emptyImage = rootView.findViewById(R.id.iv_no_Found_data);
        enableNotificationText = rootView.findViewById(R.id.tv_enable_notification);
        noPermissionLayout = rootView.findViewById(R.id.layout_no_permission);
        RelativeLayout imageContainer = rootView.findViewById(R.id.image_container);
        imagesLayout = rootView.findViewById(R.id.rl_Images);
        // getActivity is non-null here because onCreateView runs on an attached fragment. The
        // dialog cannot be dismissed with back, and its window background is transparent.
        permissionDialog = new Dialog(getActivity());
        permissionDialog.setContentView(R.layout.wsp_permisson);
        permissionDialog.setCancelable(false);
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        emptyImage.setImageResource(R.drawable.open_whatsapp_business);
        // Each screen passes its own click kind: 3 here, 5 in BusinessVideoFragment and 4 in
        // WhatsAppImageFragment.
        enableNotificationText.setOnClickListener(new ClickListener(this, 3));
        // 0 is the value of PackageManager.PERMISSION_GRANTED, and either permission is enough. If
        // neither is held, nothing loads until a grant arrives.
        if (NotificationCompatUtil.checkSelfPermission(rootView.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
                || NotificationCompatUtil.checkSelfPermission(rootView.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == 0) {
            Log.e("DB", "PERMISSION GRANTED");
            noPermissionLayout.setVisibility(View.GONE);
            imagesLayout.setVisibility(View.VISIBLE);
            refreshList();
        }
        recyclerView.setHasFixedSize(true);
        return rootView;
    }


    /**
     * Appends to statusList rather than replacing it, so a second call without refreshList in
     * between lists every file twice.
     */
    public final void loadFiles() {
        Context h = getActivity();

        File wtsAppSatusDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses");
        statusFiles = wtsAppSatusDir.listFiles();

        try {
            Arrays.sort(statusFiles, ImageFileComparator.INSTANCE);
        } catch (Exception e0) {
            e0.printStackTrace();
        }


        try {
            // If listFiles returned null, this sort throws before the loop; the catch shows the
            // toast and the list stays empty. For example, a.jpg, b.mp4 and c.png yield a and c in
            // comparator order. The suffix test is case-sensitive, so x.JPG is skipped.
            Arrays.sort(statusFiles, ImageFileComparator.INSTANCE);

            for (int i = 0; i < statusFiles.length; i++) {
                if (Uri.fromFile(statusFiles[i]).toString().endsWith(".png") || Uri.fromFile(statusFiles[i]).toString().endsWith(".jpg")) {
                    statusList.add(new MediaItem(Uri.fromFile(statusFiles[i]), statusFiles[i].getAbsolutePath()));
                }
            }
        } catch (Exception e0) {
            e0.printStackTrace();
            Toast.makeText(h, "Watch Status First", Toast.LENGTH_SHORT).show();
        }
        if (statusList.size() != 0) {
            emptyImage.setVisibility(View.GONE);
        } else {
            emptyImage.setVisibility(View.VISIBLE);
        }


        VideoListAdapter adapter = new VideoListAdapter(getActivity(), statusList, new StatusTapHandler(this, 21));
        recyclerView.setAdapter(adapter);


    }


    public final void refreshList() {
        statusList = new ArrayList();
        loadFiles();
        swipeRefresh.setOnRefreshListener(new RefreshListener(this, 17));
    }

}
