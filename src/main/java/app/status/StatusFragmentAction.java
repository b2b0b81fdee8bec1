/*
 * Handles the clicks for StatusFragment, with behaviour chosen by mode. Mode 0 serves the
 * notification text, mode 1 the dialog's Next button, and any other value the got-it button. Mode
 * 0 requests storage permission or reopens the dialog, and mode 1 swaps the dialog to its second
 * step. The default mode loads a stored tree URI, or launches the document-tree picker aimed at
 * the status folder. The picker's result returns to StatusFragment.onActivityResult under
 * activityRequestCode.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.compat.NotificationCompatUtil;
import storage.ActionTask;
import storage.SavedTreeUriStore;

import com.jaltenor.indonesia.R;

public final class StatusFragmentAction extends ActionTask {

    public final int mode;
    public final StatusFragment fragment;

    public StatusFragmentAction(StatusFragment statusFragment, int mode) {
        this.mode = mode;
        fragment = statusFragment;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (mode) {
            case 0:
                if (fragment.isPackageInstalled("com.whatsapp.w4b")) {
                    // Permission is requested only when both are denied; if either is granted, the
                    // dialog opens. The result comes back under permissionRequestCode.
                    if (NotificationCompatUtil.checkSelfPermission(fragment.rootView.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0 && NotificationCompatUtil.checkSelfPermission(fragment.rootView.getContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, fragment.permissionRequestCode);
                        return;
                    } else {
                        Log.e("DB", "PERMISSION GRANTED");
                        fragment.showPermissionDialog();
                        return;
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), "Whatsapp Not Install", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                // Only the visibility of the dialog's views changes. Nothing is stored, so
                // pressing Next again has no further effect.
                fragment.permissionDialog.findViewById(R.id.use_this_folder).setVisibility(View.GONE);
                fragment.permissionDialog.findViewById(R.id.got_it).setVisibility(View.VISIBLE);
                return;
            default:
                StatusFragment statusFragment = fragment;
                // A fresh store is created on each click, so a URI saved earlier by
                // onActivityResult is seen here.
                statusFragment.prefs = new SavedTreeUriStore(statusFragment.rootView.getContext());
                if (statusFragment.prefs.getBusinessWhatsAppUri().equalsIgnoreCase("")) {
                    try {
                        StorageManager storageManager = (StorageManager) statusFragment.getActivity().getSystemService(Context.STORAGE_SERVICE);
                        String w4bFolderPath = statusFragment.getStatusFolder();
                        Intent intent;
                        // From API 29, the volume's own tree intent supplies an initial URI
                        // containing "/root/". Changing that to "/document/" and appending "%3A"
                        // plus the folder from getStatusFolder opens the picker at that folder. If
                        // the extra is absent, the NullPointerException is caught and no picker
                        // starts.
                        if (Build.VERSION.SDK_INT >= 29) {
                            intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(((Uri) intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)).toString().replace("/root/", "/document/") + "%3A" + w4bFolderPath));
                        } else {
                            // Before API 29 the intent is built from the action string, and the
                            // initial URI is fixed to the primary external-storage documents
                            // authority.
                            intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + w4bFolderPath));
                        }
                        // The read and write flags, with the prefix and persistable flags, match
                        // the permission that onActivityResult later makes persistable.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        statusFragment.startActivityForResult(intent, statusFragment.activityRequestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    statusFragment.noPermissionLayout.setVisibility(View.GONE);
                    statusFragment.imageContainer.setVisibility(View.VISIBLE);
                    statusFragment.loadFromUri(statusFragment.prefs.getBusinessWhatsAppUri());
                }
                // The dialog is dismissed in both branches, including when launching the picker
                // failed inside the try.
                statusFragment.permissionDialog.dismiss();
                return;
        }
    }
}
