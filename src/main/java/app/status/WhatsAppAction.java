/*
 * Runs the steps of the WhatsApp folder-access flow, picked by the action code. Code 0 comes from
 * the enable text: it checks that WhatsApp is installed and asks for storage permission when both
 * read and write are denied. Otherwise it shows the bottom permission dialog and wires its Next
 * and Got it texts to codes 1 and 2. Code 1 swaps the dialog's panels. Any other code opens the
 * system folder picker aimed at the status folder, or loads statuses at once when a tree URI is
 * already saved.
 */
package app.status;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.compat.NotificationCompatUtil;
import storage.ActionTask;
import storage.SavedTreeUriStore;

public final class WhatsAppAction extends ActionTask {
    public final int action;
    public final WhatsAppFragment fragment;
    public WhatsAppAction(WhatsAppFragment whatsAppFragment, int action) {
        this.action = action;
        this.fragment = whatsAppFragment;
    }
    @Override
    public final void onClick(android.view.View view) {
        int i = action;
        WhatsAppFragment fragment = this.fragment;
        switch (i) {
            case 0:{
                WhatsAppFragment whatsAppFragment = fragment;
                if (whatsAppFragment.isPackageInstalled("com.whatsapp")) {
                    // The request runs only when both permissions are denied; with either one
                    // granted, the dialog is shown instead.
                    if (NotificationCompatUtil.checkSelfPermission(whatsAppFragment.rootView.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && NotificationCompatUtil.checkSelfPermission(whatsAppFragment.rootView.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The request uses the fragment's storagePermissionRequestCode, 103.
                        whatsAppFragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, whatsAppFragment.storagePermissionRequestCode);
                        return;
                    } else {
                        Log.e("DB", "PERMISSION GRANTED");
                        whatsAppFragment.permissionDialog.show();
                        // The window is fetched after show() and its gravity set to BOTTOM.
                        // Cancelable is turned on here, although onCreateView built the dialog
                        // non-cancelable.
                        final Window window1 = whatsAppFragment.permissionDialog.getWindow();
                        WindowManager.LayoutParams params1 = window1.getAttributes();
                        whatsAppFragment.permissionDialog.setCancelable(true);
                        params1.gravity = Gravity.BOTTOM;
                        window1.setAttributes(params1);
                        // The new instances share the same fragment, so codes 1 and 2 act on this
                        // fragment's dialog views.
                        whatsAppFragment.nextText.setOnClickListener(new WhatsAppAction(whatsAppFragment,1));
                        whatsAppFragment.gotItText.setOnClickListener(new WhatsAppAction(whatsAppFragment,2));
                        return;
                    }

                }
                Toast.makeText(whatsAppFragment.getActivity(), "Whatsapp Not Install", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1:{
                fragment.useThisFolderLayout.setVisibility(View.GONE);
                fragment.gotItLayout.setVisibility(View.VISIBLE);
                return;
            }default:{
                // A new store is made on each tap, so the URI read here reflects the latest commit
                // from onActivityResult.
                fragment.prefs = new SavedTreeUriStore(fragment.rootView.getContext());
                // An empty saved URI means no folder has been granted yet, so the picker opens.
                if (fragment.prefs.getWhatsAppUri().equalsIgnoreCase("")) {
                    try {
                        StorageManager sm = (StorageManager) fragment.getActivity().getSystemService(Context.STORAGE_SERVICE);

                        String statusFolderPath = fragment.getStatusFolderPath();
                        Intent intent;
                        // On Q and later, the storage volume's tree intent supplies an initial
                        // URI. "/root/" becomes "/document/" and "%3A" plus the encoded folder
                        // path is appended, so an initial URI ending /root/primary turns into
                        // /document/primary%3AWhatsApp%2FMedia%2F.Statuses.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                            String str = ((Uri) intent.getParcelableExtra("android.provider.extra.INITIAL_URI")).toString().replace("/root/", "/document/") + "%3A" + statusFolderPath;
                            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(str));
                        } else {
                            // Older releases build the same kind of document URI from the external
                            // storage provider by hand.
                            intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("content://com.android.externalstorage.documents/document/primary%3A".concat(statusFolderPath)));
                        }
                        // Read, write, prefix and persistable grants let onActivityResult keep
                        // access to the chosen tree across restarts.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        // The result returns to the fragment under pickRequestCode, 101.
                        fragment.startActivityForResult(intent, fragment.pickRequestCode);
                    }
                    catch (Exception e) {
                        // Any failure while building or launching the picker is printed; the
                        // dialog is still dismissed below.
                        e.printStackTrace();
                    }
                } else {
                    fragment.noPermissionLayout.setVisibility(View.GONE);
                    fragment.imageContainer.setVisibility(View.VISIBLE);
                    fragment.loadStatuses(fragment.prefs.getWhatsAppUri());
                }
                // Runs in both branches, closing the dialog whether the picker opened or statuses
                // loaded.
                fragment.permissionDialog.dismiss();
                break;
            }
        }

    }
}
