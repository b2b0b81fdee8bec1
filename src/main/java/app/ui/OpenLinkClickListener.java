/*
 * Opens a URL from the promotion dialog's button, then dismisses the dialog. It also finishes the
 * activity of the AdConfigCallback that created it when asked to.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltenor.indonesia.home.MainActivity;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final String url;
    public final Dialog dialog;
    /**
     * Compared to "true" ignoring case; any other value, null included, keeps the activity open.
     */
    public final String finishOnOpen;
    public final AdConfigCallback owner;

    public OpenLinkClickListener(AdConfigCallback adConfigCallback, String url, Dialog dialog, String finishOnOpen) {
        this.owner = adConfigCallback;
        this.url = url;
        this.dialog = dialog;
        this.finishOnOpen = finishOnOpen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdConfigCallback adConfigCallback = this.owner;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainActivity mainActivity = adConfigCallback.activity;
        mainActivity.startActivity(intent);
        // Dismissal comes after the launch, so an ActivityNotFoundException from startActivity
        // leaves the dialog open.
        this.dialog.dismiss();
        if ("true".equalsIgnoreCase(this.finishOnOpen)) {
            mainActivity.finish();
        }
    }
}
