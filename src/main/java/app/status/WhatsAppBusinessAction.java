/*
 * Drives the three-step folder-grant dialog owned by WhatsAppBusinessFragment. Each button gets
 * its own instance with a kind, and all instances share the fragment's permissionDialog and prefs.
 * Showing the dialog re-binds the Next and Got it buttons every time. The final step either starts
 * the system document-tree picker, whose result returns to the fragment under its pickRequestCode,
 * or loads the business URI already saved.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.jaltenor.indonesia.R;

import storage.ActionTask;
import storage.SavedTreeUriStore;

/**
 * The buttons of the WhatsApp Business videos screen. Kind 0 (the "enable" text) shows the folder
 * dialog; kind 1 (Next) shows its second step; kind 2 (Got it) asks the user to grant the
 * .Statuses folder tree, or lists it when already granted.
 */
public final class WhatsAppBusinessAction extends ActionTask {
    public final WhatsAppBusinessFragment fragment;
    public final int kind;

    public WhatsAppBusinessAction(WhatsAppBusinessFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // The business app's package must be installed before the dialog is offered.
            if (!fragment.isPackageInstalled("com.whatsapp.w4b")) {
                Toast.makeText(fragment.getActivity(), "Whatsapp Not Install", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is shown first and its window attributes changed afterwards, so it sits
            // at the bottom of the screen.
            fragment.permissionDialog.show();
            Window window = fragment.permissionDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Made cancelable here so the user can back out of the flow.
            fragment.permissionDialog.setCancelable(true);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            // Listeners are bound on each show, so a new pair replaces any earlier one.
            fragment.permissionDialog.findViewById(R.id.txt_Next).setOnClickListener(new WhatsAppBusinessAction(fragment, 1));
            fragment.permissionDialog.findViewById(R.id.txt_GotIt).setOnClickListener(new WhatsAppBusinessAction(fragment, 2));
        } else if (kind == 1) {
            // Swaps the first explanation step for the second.
            fragment.permissionDialog.findViewById(R.id.use_this_folder).setVisibility(View.GONE);
            fragment.permissionDialog.findViewById(R.id.got_it).setVisibility(View.VISIBLE);
        } else {
            // A fresh store, so the check sees the latest saved business URI.
            fragment.prefs = new SavedTreeUriStore(fragment.rootView.getContext());
            if (fragment.prefs.getBusinessWhatsAppUri().isEmpty()) {
                Intent intent;
                // From Android 10 the storage volume supplies the picker intent; its initial URI
                // is turned into a document URI so a folder can be appended.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    StorageManager manager = (StorageManager) fragment.getActivity().getSystemService(Context.STORAGE_SERVICE);
                    intent = manager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                    // Example: ".../root/primary" becomes ".../document/primary", and the next
                    // line adds "%3A" plus the encoded status folder.
                    String initial = ((Uri) intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)).toString().replace("/root/", "/document/");
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initial + "%3A" + fragment.getStatusFolderPath()));
                } else {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    // Older versions build the same initial document URI by hand on the primary
                    // volume.
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + fragment.getStatusFolderPath()));
                }
                // Persistable and prefix grants let the fragment keep access to the picked tree
                // and everything under it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                fragment.startActivityForResult(intent, fragment.pickRequestCode);
            } else {
                fragment.noPermissionLayout.setVisibility(View.GONE);
                fragment.imageContainer.setVisibility(View.VISIBLE);
                fragment.loadStatuses(fragment.prefs.getBusinessWhatsAppUri());
            }
            // The dialog is closed in both branches, whether the picker was started or the folder
            // loaded.
            fragment.permissionDialog.dismiss();
        }
    }
}
