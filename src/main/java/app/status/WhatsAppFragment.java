/*
 * Lists WhatsApp status images from a user-granted document tree whose URI SavedTreeUriStore
 * keeps. Loading needs three things: WhatsApp installed, at least one storage permission, and a
 * saved URI. onCreateView, onResume and onActivityResult each check them before calling
 * loadStatuses. The permission dialog and its panels are created in onCreateView and driven by
 * WhatsAppAction, which requests permission, opens the folder picker under pickRequestCode and
 * dismisses the dialog. statusItems backs the grid and is copied into a shared activity list after
 * an item is tapped.
 */
package app.status;

import android.app.Activity;
import android.Manifest;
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

import com.jaltenor.indonesia.R;

import saver.StatusAdapter;
import app.ui.click.ClickHandler;
import app.compat.NotificationCompatUtil;
import storage.SavedTreeUriStore;
import storage.StatusItem;
import app.tasks.SwitchAdapter;

import java.io.File;
import java.util.ArrayList;

public class WhatsAppFragment extends Fragment  {
     /**
      * Request code for the folder picker opened by WhatsAppAction; onActivityResult acts only on
      * this code.
      */
     public final int pickRequestCode=101;
     /**
      * Request code that WhatsAppAction uses when asking for storage permissions.
      */
     public final int storagePermissionRequestCode=103;
     public DocumentFile[] documentFiles;
     public String currentPath;
    public SavedTreeUriStore prefs;
     /**
      * The same list instance lasts for the fragment's life; AdShowListener copies it into
      * StatusSaverActivity.whatsAppStatuses.
      */
     public final ArrayList<StatusItem> statusItems = new ArrayList<>();
    public Dialog permissionDialog;

    public RecyclerView recyclerView;
    public TextView enableNotificationText;

    public ImageView noFilesImage;
    public LinearLayout noPermissionLayout;
    public RelativeLayout imageContainer;


    /**
     * A dialog panel looked up in onCreateView. Code 1 of WhatsAppAction hides this panel and
     * shows gotItLayout.
     */
    public LinearLayout useThisFolderLayout;

    public TextView gotItText;
    public TextView nextText;
    public LinearLayout gotItLayout;


    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    @Override
    public final void onResume() {
        super.onResume();
        // Retries only while nothing is listed.
        if (statusItems.isEmpty() && isPackageInstalled("com.whatsapp")) {
            // Either permission being granted is enough here. This is the reverse of
            // WhatsAppAction, which requests permission only when both are denied.
            if (NotificationCompatUtil.checkSelfPermission(rootView.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || NotificationCompatUtil.checkSelfPermission(rootView.getContext(),Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                prefs=new SavedTreeUriStore(rootView.getContext());
                // With no saved URI, the spinner stops and the dialog and no-permission layout
                // stay as they are.
                if (prefs.getWhatsAppUri().equalsIgnoreCase("")) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    // A saved folder makes the permission dialog unnecessary, so it is closed
                    // before loading.
                    permissionDialog.dismiss();
                    noPermissionLayout.setVisibility(View.GONE);
                    imageContainer.setVisibility(View.VISIBLE);
                    loadStatuses(prefs.getWhatsAppUri());
                }
            }
        }
    }
    public final String getStatusFolderPath() {
        Log.e("inImageFrag", "Get_WhatsApp_Folder:WHATSAPP ");
        // Prefers Android/media/com.whatsapp/WhatsApp/Media/.Statuses when that directory exists,
        // else the legacy WhatsApp/Media/.Statuses. The result is %2F-encoded so it can follow
        // primary%3A in a document URI.
        return new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media" + File.separator + ".Statuses").isDirectory() ? "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses" : "WhatsApp%2FMedia%2F.Statuses";
    }
    /**
     * Rebuilds statusItems from the tree URI's children; an empty string leaves everything
     * unchanged.
     */
    public final void loadStatuses(String statusUri) {
        if (!statusUri.isEmpty()) {
            statusItems.clear();
            // Notifies the old adapter after clearing, so it stops showing removed items.
            if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
            DocumentFile myDocument = DocumentFile.fromTreeUri(rootView.getContext(),Uri.parse(statusUri));
            // Listing needs the tree to exist, be a directory, and be both readable and writable;
            // otherwise documentFiles is null.
            documentFiles = myDocument.exists() && myDocument.isDirectory() && myDocument.canRead() && myDocument.canWrite() ? myDocument.listFiles() : null;
            // No children means an empty list: the no-files image shows and the spinner stops.
            if (documentFiles == null || documentFiles.length == 0) {
                noFilesImage.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                return;
            }
            for (int i = 0; i < documentFiles.length; i++) {
                // Substring tests run on the full URI. Entries containing .nomedia are dropped,
                // and only names containing .jpg, .png, .gif or .jpeg are kept, so .../x.jpeg
                // stays and .../y.mp4 is skipped.
                if (!documentFiles[i].getUri().toString().contains(".nomedia") && (documentFiles[i].getUri().toString().contains(".jpg") ||
                        documentFiles[i].getUri().toString().contains(".png") || documentFiles[i].getUri().toString().contains(".gif") || documentFiles[i].getUri().toString().contains(".jpeg"))) {

                    statusItems.add(new StatusItem(documentFiles[i].getUri().toString()));
                }
            }
            if (!statusItems.isEmpty()) {
                // Taps go through ClickHandler with code 12, whose target AdShowListener later
                // casts back to this fragment.
                StatusAdapter adaptor = new StatusAdapter(statusItems, new ClickHandler(this,12));
                recyclerView.setAdapter(adaptor);
                swipeRefresh.setRefreshing(false);
            }
            // Covers a folder whose files all failed the filter.
            if (statusItems.size() == 0) {
                noFilesImage.setVisibility(View.VISIBLE);
            } else {
                noFilesImage.setVisibility(View.GONE);

            }
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * The lookup uses the literal com.whatsapp with GET_ACTIVITIES, and a NameNotFoundException
     * yields false. Needs an attached activity.
     */
    public final boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Acts only on request code 101 with result Activity.RESULT_OK.
        if (i == pickRequestCode && i2 == Activity.RESULT_OK) {
            // The picker's intent must carry the chosen tree URI.
            Uri data = intent.getData();
            try {
                // Persisting the grant keeps the URI readable after a restart. A failure is
                // printed and the URI is saved anyway.
                getActivity().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // commit() is synchronous, so the store recreated below sees the new URI.
            prefs.editor.putString("WhatsApp_Uri", data.toString()).commit();

                // The same install and either-permission checks as onResume gate the reload.
                if (isPackageInstalled("com.whatsapp")) {
                    if (NotificationCompatUtil.checkSelfPermission(rootView.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || NotificationCompatUtil.checkSelfPermission(rootView.getContext(),Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        prefs=new SavedTreeUriStore(rootView.getContext());
                        if (prefs.getWhatsAppUri().equalsIgnoreCase("")) {
                            swipeRefresh.setRefreshing(false);
                        } else {
                            permissionDialog.dismiss();
                            noPermissionLayout.setVisibility(View.GONE);
                            imageContainer.setVisibility(View.VISIBLE);
                            loadStatuses(prefs.getWhatsAppUri());
                        }
                    }
                }
            }

    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater,ViewGroup viewGroup,Bundle bundle){
        rootView = layoutInflater.inflate(R.layout.wsp_fragment_common, viewGroup, false);

        recyclerView = rootView.findViewById(R.id.recyclerViewFiles);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        noFilesImage = rootView.findViewById(R.id.iv_no_Found_data);
        enableNotificationText = rootView.findViewById(R.id.tv_enable_notification);
        noPermissionLayout = rootView.findViewById(R.id.layout_no_permission);
        imageContainer = rootView.findViewById(R.id.image_container);
        // The dialog is built once per view and its child views are looked up here, so
        // WhatsAppAction can wire Next and Got it without searching again.
        this.permissionDialog = new Dialog(getActivity());
        this.permissionDialog.setContentView(R.layout.wsp_permisson);
        this.permissionDialog.setCancelable(false);
        this.permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        nextText = this.permissionDialog.findViewById(R.id.txt_Next);
        useThisFolderLayout = this.permissionDialog.findViewById(R.id.use_this_folder);
        gotItText = this.permissionDialog.findViewById(R.id.txt_GotIt);
        gotItLayout = this.permissionDialog.findViewById(R.id.got_it);

        noFilesImage.setImageResource(R.drawable.open_whatsapp);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Code 0 starts the install, permission and folder flow.
        enableNotificationText.setOnClickListener(new WhatsAppAction(this,0));

        // The first load needs WhatsApp installed, one storage permission granted and a saved URI.
        if (isPackageInstalled("com.whatsapp")) {
            if (NotificationCompatUtil.checkSelfPermission(rootView.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || NotificationCompatUtil.checkSelfPermission(rootView.getContext(),Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                prefs= new SavedTreeUriStore(getContext());
                if (!prefs.getWhatsAppUri().equalsIgnoreCase("")) {
                    permissionDialog.dismiss();
                    noPermissionLayout.setVisibility(View.GONE);
                    imageContainer.setVisibility(View.VISIBLE);
                    loadStatuses(prefs.getWhatsAppUri());
                }
            }
        }

        // Pull-to-refresh goes through SwitchAdapter with code 13.
        swipeRefresh.setOnRefreshListener(new SwitchAdapter(this,13));

        recyclerView.setHasFixedSize(true);
        return rootView;
    }

}
