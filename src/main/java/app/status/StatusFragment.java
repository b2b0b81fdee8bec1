/*
 * Lists image statuses from a user-picked document tree in a three-column grid. onCreateView
 * builds the views and a permission dialog. If a fixed app package is installed and either storage
 * permission is granted, it shows the dialog. When SavedTreeUriStore already holds a tree URI, it
 * dismisses the dialog and calls loadFromUri. onResume repeats that gate only while statusItems is
 * empty. onActivityResult stores the URI returned by the picker and then runs the same gate.
 * StatusFragmentAction handles the dialog buttons and the notification text, and SwitchAdapter
 * handles pull-to-refresh.
 */
package app.status;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.compat.NotificationCompatUtil;
import saver.StatusAdapter;
import storage.SavedTreeUriStore;
import storage.StatusItem;
import app.tasks.SwitchAdapter;
import app.ui.click.ClickHandler;

import com.jaltenor.indonesia.R;

import java.io.File;
import java.util.ArrayList;

import androidx.documentfile.provider.DocumentFile;

public class StatusFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * The ad and click handlers read this list and copy it into the player's shared list.
     * loadFromUri refills it in place, so the reference never changes.
     */
    public final ArrayList<StatusItem> statusItems = new ArrayList<>();
    /**
     * Request code for the folder picker result handled in onActivityResult().
     */
    public final int activityRequestCode = 1500;

    public LinearLayout noPermissionLayout;

    public TextView notificationText;
    public RelativeLayout imageContainer;
    public RecyclerView filesRecycler;
    public Dialog permissionDialog;
    public ImageView emptyImage;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    /**
     * Sent as the player's "path" extra by the click and ad handlers. This class declares it but
     * never assigns it.
     */
    public String currentPath;
    /**
     * Rebuilt before each read of the saved URI. onActivityResult writes through whichever
     * instance an earlier onCreateView, onResume or got-it click left here.
     */
    public SavedTreeUriStore prefs;
    /**
     * Request code passed by StatusFragmentAction mode 0 to requestPermissions.
     */
    public final int permissionRequestCode = 103;

    /**
     * Holds the last listing from loadFromUri. It is null when the tree was missing, not a
     * directory, or not both readable and writable.
     */
    public DocumentFile[] mediaFiles;

    @Override
    public final void onResume() {
        super.onResume();
        // checkSelfPermission returning 0 means PERMISSION_GRANTED, and either storage permission
        // is enough. Requiring an empty list means that returning to a filled grid does not rescan
        // it.
        if (statusItems.isEmpty() && isPackageInstalled("com.whatsapp.w4b") && (NotificationCompatUtil.checkSelfPermission(rootView.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || NotificationCompatUtil.checkSelfPermission(rootView.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0)) {
            // The dialog is shown first and dismissed a few lines later once a stored URI exists.
            // Without a stored value it stays open.
            showPermissionDialog();
            prefs = new SavedTreeUriStore(rootView.getContext());
            if (prefs.getBusinessWhatsAppUri().equalsIgnoreCase("")) {
                // With an empty stored value only the refresh spinner is stopped. The
                // no-permission layout keeps showing.
                swipeRefresh.setRefreshing(false);
                return;
            }
            permissionDialog.dismiss();
            noPermissionLayout.setVisibility(View.GONE);
            imageContainer.setVisibility(View.VISIBLE);
            loadFromUri(prefs.getBusinessWhatsAppUri());
        }
    }

    public final String getStatusFolder() {
        // Returns a folder path with slashes written as %2F, ready to append after "%3A" in a
        // document URI. The longer form under Android/media is chosen only when that directory
        // exists on primary external storage; otherwise the shorter root-level form is returned.
        return new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business" + File.separator + "Media" + File.separator + ".Statuses").isDirectory() ? "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses" : "WhatsApp Business%2FMedia%2F.Statuses";
    }

    public final void loadFromUri(String str) {
        DocumentFile[] listFiles;
        int i = 0;
        // An empty argument returns at once and changes nothing, not even the spinner.
        if (!str.isEmpty()) {
            statusItems.clear();
            // The adapter is told about the clear at once, so it stops drawing the old items while
            // the tree is listed.
            if (filesRecycler.getAdapter() != null) filesRecycler.getAdapter().notifyDataSetChanged();
            DocumentFile treeFile = DocumentFile.fromTreeUri(rootView.getContext(), Uri.parse(str));
            // The tree is listed only when it exists, is a directory, and allows both read and
            // write. A grant that allows only reading leads to the empty branch.
            if (treeFile.exists() && treeFile.isDirectory() && treeFile.canRead() && treeFile.canWrite()) {
                listFiles = treeFile.listFiles();
            } else {
                listFiles = null;
            }
            mediaFiles = listFiles;
            // When nothing is listed, the items stay cleared, the empty image shows and the
            // refresh indicator stops.
            if (!(listFiles == null || listFiles.length == 0)) {
                while (i < mediaFiles.length) {
                    // The match is a substring of the whole URI string, not a true extension
                    // check. For example, "a.jpg.mp4" passes, any URI containing ".nomedia" is
                    // dropped, and a plain "clip.mp4" is skipped.
                    if (!mediaFiles[i].getUri().toString().contains(".nomedia") && (mediaFiles[i].getUri().toString().contains(".jpg") || mediaFiles[i].getUri().toString().contains(".png") || mediaFiles[i].getUri().toString().contains(".gif") || mediaFiles[i].getUri().toString().contains(".jpeg"))) {
                        statusItems.add(new StatusItem(mediaFiles[i].getUri().toString()));
                    }
                    i++;
                }
                if (!statusItems.isEmpty()) {
                    // A new StatusAdapter with ClickHandler code 11 is set on every load that
                    // finds images. When nothing matches, the previous adapter stays attached and
                    // the empty image is shown.
                    StatusAdapter statusAdapter = new StatusAdapter(statusItems, new ClickHandler(this, 11));
                    filesRecycler.setAdapter(statusAdapter);
                    swipeRefresh.setRefreshing(false);
                }
                if (statusItems.size() == 0) {
                    emptyImage.setVisibility(View.VISIBLE);
                } else {
                    emptyImage.setVisibility(View.GONE);
                }
                swipeRefresh.setRefreshing(false);
            } else {
                emptyImage.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * NameNotFoundException is the signal that the package is not installed. getActivity() is used
     * directly, so the fragment must be attached when this is called.
     */
    public final boolean isPackageInstalled(String str) {
        try {
            getActivity().getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * Shows the dialog at the bottom of the screen and makes it cancelable, overriding the
     * non-cancelable setting from onCreateView(). Listeners are replaced on every call. Next swaps
     * the dialog step, and got-it launches the picker or loads the saved folder.
     */
    public final void showPermissionDialog() {
        permissionDialog.show();
        Window window = permissionDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        permissionDialog.setCancelable(true);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        permissionDialog.findViewById(R.id.txt_Next).setOnClickListener(new StatusFragmentAction(this, 1));
        permissionDialog.findViewById(R.id.txt_GotIt).setOnClickListener(new StatusFragmentAction(this, 2));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A cancelled picker changes nothing.
        if (i == activityRequestCode && i2 == Activity.RESULT_OK) {
            // On RESULT_OK, the data of the returned intent is the tree URI the user chose.
            Uri data = intent.getData();
            try {
                // Read plus write. A failure here is only logged, and the URI is still saved.
                getActivity().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SavedTreeUriStore store = prefs;
            String uri = data.toString();
            // The URI is written with commit() before a new store is created and read below. It is
            // saved even when the install and permission gate that follows fails.
            store.editor.putString("BusinessWhatsApp_Uri", uri).commit();
            // This is the same gate as onResume without the empty-list check, so a successful pick
            // always reloads the grid.
            if (isPackageInstalled("com.whatsapp.w4b") && (NotificationCompatUtil.checkSelfPermission(rootView.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || NotificationCompatUtil.checkSelfPermission(rootView.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0)) {
                prefs = new SavedTreeUriStore(rootView.getContext());
                if (prefs.getBusinessWhatsAppUri().equalsIgnoreCase("")) {
                    swipeRefresh.setRefreshing(false);
                    return;
                }
                permissionDialog.dismiss();
                noPermissionLayout.setVisibility(View.GONE);
                imageContainer.setVisibility(View.VISIBLE);
                loadFromUri(prefs.getBusinessWhatsAppUri());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.wsp_fragment_common, viewGroup, false);
        filesRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerViewFiles);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        emptyImage = (ImageView) rootView.findViewById(R.id.iv_no_Found_data);
        notificationText = (TextView) rootView.findViewById(R.id.tv_enable_notification);
        noPermissionLayout = (LinearLayout) rootView.findViewById(R.id.layout_no_permission);
        imageContainer = (RelativeLayout) rootView.findViewById(R.id.image_container);
        Dialog dialog = new Dialog(getActivity());
        permissionDialog = dialog;
        dialog.setContentView(R.layout.wsp_permisson);
        // The dialog starts out non-cancelable; showPermissionDialog makes it cancelable each time
        // it is shown.
        permissionDialog.setCancelable(false);
        // ColorDrawable(0) is fully transparent, so only the dialog layout's own background is
        // visible.
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        emptyImage.setImageResource(R.drawable.open_whatsapp_business);
        filesRecycler.setHasFixedSize(true);
        RecyclerView recyclerView = filesRecycler;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Tapping the notification text runs StatusFragmentAction mode 0, which either requests
        // permissions or reopens the dialog.
        notificationText.setOnClickListener(new StatusFragmentAction(this, 0));
        // This startup gate matches onResume but has no empty-list check. On a stored URI it loads
        // at once; otherwise the dialog stays up.
        if (isPackageInstalled("com.whatsapp.w4b") && (NotificationCompatUtil.checkSelfPermission(rootView.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || NotificationCompatUtil.checkSelfPermission(rootView.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0)) {
            showPermissionDialog();
            prefs = new SavedTreeUriStore(rootView.getContext());
            if (!prefs.getBusinessWhatsAppUri().equalsIgnoreCase("")) {
                permissionDialog.dismiss();
                noPermissionLayout.setVisibility(View.GONE);
                imageContainer.setVisibility(View.VISIBLE);
                loadFromUri(prefs.getBusinessWhatsAppUri());
            }
        }
        // Pull-to-refresh is handled by SwitchAdapter with code 12.
        swipeRefresh.setOnRefreshListener(new SwitchAdapter(this, 12));
        filesRecycler.setHasFixedSize(true);
        return rootView;
    }
}
