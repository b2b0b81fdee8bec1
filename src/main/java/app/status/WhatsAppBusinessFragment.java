/*
 * Lists WhatsApp Business status videos and GIFs from a document tree the user granted once;
 * SavedTreeUriStore keeps the tree URI. onCreateView builds the grid and loads at once if a URI is
 * saved. onResume retries while the list is empty, and onActivityResult saves a newly picked URI
 * and loads from it. loadStatuses is the one place that fills statusItems and sets the adapter.
 * BusinessItemClickListener reads statusItems and calls startActivity through this fragment when a
 * cell is tapped.
 */
package app.status;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.jaltenor.indonesia.R;

import saver.StatusAdapter;
import refresh.RefreshListener;
import storage.SavedTreeUriStore;
import storage.StatusItem;

import java.io.File;
import java.util.ArrayList;

public class WhatsAppBusinessFragment extends Fragment {

    public ImageView noFilesImage;
    public RecyclerView recyclerView;
    public TextView enableNotificationText;
    public SwipeRefreshLayout swipeRefresh;

    public RelativeLayout imageContainer;
    public LinearLayout noPermissionLayout;

    public Dialog permissionDialog;

    /**
     * Holds the children from the last listing, or null when the tree was missing, not a folder,
     * or not both readable and writable.
     */
    public DocumentFile[] documentFiles;
    public String currentPath;
    public SavedTreeUriStore prefs;
    /**
     * One final list for the fragment's life: loadStatuses clears and refills it, and tap handlers
     * copy it into the activity's shared list.
     */
    public final ArrayList<StatusItem> statusItems = new ArrayList<>();
    /**
     * onActivityResult matches this code to recognise the folder picker's result.
     */
    public final int pickRequestCode = 1500;
    public View rootView;

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads only while the list is empty and WhatsApp Business is installed, so a resume
        // never wipes a list already shown.
        if (statusItems.isEmpty() && isPackageInstalled("com.whatsapp.w4b")) {
            prefs = new SavedTreeUriStore(rootView.getContext());
            // An empty URI means no folder has been granted yet: the spinner just stops and the
            // no-permission layout stays.
            if (prefs.getBusinessWhatsAppUri().equalsIgnoreCase("")) {
                swipeRefresh.setRefreshing(false);
            } else {
                noPermissionLayout.setVisibility(View.GONE);
                imageContainer.setVisibility(View.VISIBLE);
                loadStatuses(prefs.getBusinessWhatsAppUri());
            }
        }
    }


    /**
     * Prefers the scoped Android/media location when it exists on disk, else the legacy top-level
     * folder. The path comes back URL-encoded with %2F separators, ready to append after
     * primary%3A in a document URI. For example, without the Android/media folder the result is
     * WhatsApp Business%2FMedia%2F.Statuses.
     */
    public final String getStatusFolderPath() {
        return new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business" + File.separator + "Media" + File.separator + ".Statuses").isDirectory() ? "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses" : "WhatsApp Business%2FMedia%2F.Statuses";
    }
    /**
     * Rebuilds statusItems from the children of the tree URI. An empty string changes nothing, not
     * even the spinner.
     */
    public final void loadStatuses(String statusUri) {
        if (!statusUri.isEmpty()) {
            statusItems.clear();
            // Notifies the existing adapter right after clearing, so it never shows rows for items
            // just removed.
            if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
            DocumentFile myDocument = DocumentFile.fromTreeUri(rootView.getContext(), Uri.parse(statusUri));
            this.documentFiles = myDocument.exists() && myDocument.isDirectory() && myDocument.canRead() && myDocument.canWrite() ? myDocument.listFiles() : null;
            // When no children are found, the list stays cleared, the no-files image shows and the
            // spinner stops.
            if (!(this.documentFiles == null || this.documentFiles.length == 0)) {
                for (int i = 0; i < this.documentFiles.length; i++) {
                    // Matches substrings of the whole URI string, not the extension. Anything
                    // containing .nomedia is dropped, and of the rest only names containing .gif
                    // or .mp4 are kept, so .../a.mp4 stays and .../b.jpg is skipped.
                    if (!this.documentFiles[i].getUri().toString().contains(".nomedia") && (this.documentFiles[i].getUri().toString().contains(".gif") || this.documentFiles[i].getUri().toString().contains(".mp4"))) {
                        this.statusItems.add(new StatusItem(this.documentFiles[i].getUri().toString()));
                    }
                }
                if (!this.statusItems.isEmpty()) {
                    Log.e("TIGER", "Set_Adapter: " + this.statusItems.size());
                    // A new adapter is set on each load, with tap code 19.
                    StatusAdapter adaptor = new StatusAdapter(this.statusItems, new StatusTapHandler(this, 19));
                    recyclerView.setAdapter(adaptor);
                    swipeRefresh.setRefreshing(false);
                }
                // A folder that has files, none of which matched, still shows the no-files image.
                if (this.statusItems.size() == 0) {
                    noFilesImage.setVisibility(View.VISIBLE);

                } else {
                    noFilesImage.setVisibility(View.GONE);
                }
                // Stops the spinner on every path through a non-empty listing.
                swipeRefresh.setRefreshing(false);
            } else {
                noFilesImage.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        }
    }


    /**
     * Needs an attached activity; a NameNotFoundException from the lookup means the package is not
     * installed.
     */
    public final boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }



    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Acts only on this fragment's picker code, 1500, with result Activity.RESULT_OK.
        if (i == pickRequestCode && i2 == Activity.RESULT_OK) {
            // A RESULT_OK from the picker is expected to carry the chosen tree URI.
            Uri data = intent.getData();
            try {
                // Persisting the grant keeps the URI usable after a restart. If it fails, the
                // error is printed and the URI is still saved.
                getActivity().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // commit() writes synchronously, so the new store created below reads this value at
            // once.
            prefs.editor.putString("BusinessWhatsApp_Uri", data.toString()).commit();
            if (isPackageInstalled("com.whatsapp.w4b")) {
                prefs = new SavedTreeUriStore(rootView.getContext());
                if (prefs.getBusinessWhatsAppUri().equalsIgnoreCase("")) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    noPermissionLayout.setVisibility(View.GONE);
                    imageContainer.setVisibility(View.VISIBLE);
                    loadStatuses(prefs.getBusinessWhatsAppUri());
                }
            }

        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Uses the same layout as WhatsAppFragment; only the no-files image and the handlers
        // differ.
        rootView = layoutInflater.inflate(R.layout.wsp_fragment_common, viewGroup, false);
        recyclerView = rootView.findViewById(R.id.recyclerViewFiles);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        noFilesImage = rootView.findViewById(R.id.iv_no_Found_data);
        enableNotificationText = rootView.findViewById(R.id.tv_enable_notification);
        noPermissionLayout = rootView.findViewById(R.id.layout_no_permission);
        imageContainer = rootView.findViewById(R.id.image_container);
        // A non-cancelable dialog with a transparent background is built on every view creation.
        permissionDialog=new Dialog(getActivity());
            permissionDialog.setContentView(R.layout.wsp_permisson);
            permissionDialog.setCancelable(false);
            permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noFilesImage.setImageResource(R.drawable.open_whatsapp_business);
        recyclerView.setHasFixedSize(true);
        // Lays the statuses out in a three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        enableNotificationText.setOnClickListener(new WhatsAppBusinessAction(this,0));
        // Loads at once when the app is installed and a folder was saved earlier; otherwise the
        // no-permission layout stays.
        if (isPackageInstalled("com.whatsapp.w4b")) {
            prefs = new SavedTreeUriStore(rootView.getContext());
            if (!prefs.getBusinessWhatsAppUri().equalsIgnoreCase("")) {
                noPermissionLayout.setVisibility(View.GONE);
                imageContainer.setVisibility(View.VISIBLE);
                loadStatuses(prefs.getBusinessWhatsAppUri());
            }
        }

        // Pull-to-refresh goes through RefreshListener with code 15.
        swipeRefresh.setOnRefreshListener(new RefreshListener(this,15));

        recyclerView.setHasFixedSize(true);

        return rootView;
    }
}
