/*
 * Click handler for the fragment's status-folder permission flow; the action code is fixed when it
 * is built. Code 0 opens the permission dialog and wires its two buttons to new handlers with
 * codes 1 and 2. Code 1 moves the dialog to its second step. Any other code asks the system folder
 * picker for access, or, if a tree URI is already stored, loads statuses from it, then closes the
 * dialog.
 */
package app.status;

import static android.content.Intent.ACTION_OPEN_DOCUMENT_TREE;
import static android.content.Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION;
import static android.content.Intent.FLAG_GRANT_PREFIX_URI_PERMISSION;
import static android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION;
import static android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
import static android.os.Build.VERSION.SDK_INT;
import static android.provider.DocumentsContract.EXTRA_INITIAL_URI;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import storage.ActionTask;
import storage.SavedTreeUriStore;

public final class StatusAction extends ActionTask {
    public final int action;
    public final DocumentFragment fragment;

    public StatusAction(DocumentFragment fragment, int kind) {
        super();
        this.action = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        if (action == 0) {
            // A toast is shown instead when the package is missing, and no buttons are wired.
            if (fragment.isPackageInstalled("com.whatsapp")) {
                fragment.permissionDialog.show();
                Window window = fragment.permissionDialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();

                fragment.permissionDialog.setCancelable(true);
                // Gravity is set on the live window attributes after show and written back, which
                // anchors the dialog to the bottom edge.
                wlp.gravity = Gravity.BOTTOM;
                window.setAttributes(wlp);

                fragment.nextText.setOnClickListener(new StatusAction(fragment, 1));
                fragment.gotItText.setOnClickListener(new StatusAction(fragment, 2));
            } else {
                Toast.makeText(fragment.getActivity(), "Whatsapp Not Install", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (action == 1) {
            fragment.useThisFolderLayout.setVisibility(View.GONE);
            fragment.gotItLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Reached for code 2 and for any other value besides 0 and 1.
        DocumentFragment documentFragment = this.fragment;
        documentFragment.prefs = new SavedTreeUriStore(documentFragment.rootView.getContext());
        // A new store is read on each click; an empty stored URI sends the user to the picker.
        if (fragment.prefs.getWhatsAppUri().equalsIgnoreCase("")) {
            try {
                Intent triedDirectIntent;
                StorageManager manager = (StorageManager) fragment.getActivity().getSystemService(Context.STORAGE_SERVICE);
                String treeSuffix = fragment.getStatusFolderPath();
                if (SDK_INT >= Build.VERSION_CODES.Q) {
                    triedDirectIntent = manager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                    String uri = ((Uri) triedDirectIntent.getParcelableExtra(EXTRA_INITIAL_URI)).toString();
                    // Turns a .../root/X initial URI into .../document/X%3A<suffix>, where %3A is
                    // an encoded colon, so the picker starts at the folder from
                    // getStatusFolderPath.
                    uri = uri.replace("/root/", "/document/") + "%3A" + treeSuffix;
                    triedDirectIntent.putExtra(EXTRA_INITIAL_URI, Uri.parse(uri));
                } else {
                    triedDirectIntent = new Intent(ACTION_OPEN_DOCUMENT_TREE);
                    triedDirectIntent.putExtra(
                            EXTRA_INITIAL_URI,
                            Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + treeSuffix)
                    );
                }
                // Read, write, prefix and persistable grants are asked for together.
                triedDirectIntent.addFlags(
                        FLAG_GRANT_WRITE_URI_PERMISSION |
                                FLAG_GRANT_READ_URI_PERMISSION |
                                FLAG_GRANT_PREFIX_URI_PERMISSION |
                                FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                );
                // The picked tree comes back to the fragment's onActivityResult under
                // pickRequestCode.
                fragment.startActivityForResult(triedDirectIntent, fragment.pickRequestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fragment.noPermissionLayout.setVisibility(View.GONE);
            fragment.imageContainer.setVisibility(View.VISIBLE);
            fragment.loadStatuses(fragment.prefs.getWhatsAppUri());
        }

        // Runs in both branches and after a caught exception; codes 0 and 1 return before reaching
        // it.
        fragment.permissionDialog.dismiss();
    }
}
