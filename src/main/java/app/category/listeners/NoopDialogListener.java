/*
 * Dialog button listener with an empty body, for buttons that need only the dialog's own
 * dismissal.
 */
package app.category.listeners;

import android.content.DialogInterface;

public final class NoopDialogListener implements DialogInterface.OnClickListener {
   @Override
   public void onClick(DialogInterface dialog, int i) {
   }
}
