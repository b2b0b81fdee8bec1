/*
 * Sends a video report when the dialog's OK button is tapped: it builds form parameters from the
 * video and the activity's chosen reason, posts them asynchronously to an endpoint decoded from
 * AppData, and closes the dialog with a thank-you toast at once.
 */
package report;

import android.app.Dialog;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.ApiCallback;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.player.PlayerActivity;
import com.jaltenor.indonesia.retrofit.ApiInterface;

import java.util.HashMap;

import app.ui.click.ClickHandler;
import network.ApiClient;

/**
 * The report dialog's OK button: sends the video's id and the reason chosen in the dialog
 * (PlayerActivity.reportReason) to the report endpoint, then closes the dialog.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final ClickHandler clickHandler;
    public final Dialog dialog;
    public final VideoColumname video;
    public final int kind;

    public ReportClickListener(ClickHandler clickHandler, Dialog dialog, VideoColumname video, int kind) {
        this.clickHandler = clickHandler;
        this.dialog = dialog;
        this.video = video;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity activity = (PlayerActivity) clickHandler.target;
        HashMap<String, String> params = new HashMap<>();
        // The id is sent as a decimal string.
        params.put("id", Integer.toString(video.getId()));
        // The reason is whatever PlayerActivity.reportReason holds when the tap happens.
        params.put("reason", activity.reportReason);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // The endpoint address is Base64-decoded with URL-safe, no-wrap and no-padding flags and
        // given as the absolute URL. enqueue returns immediately, and ApiCallback receives the
        // response on the main thread.
        api.Parameter(new String(Base64.decode(AppData.report(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)), params)
                .enqueue(new ApiCallback(this, 3));
        // The dialog closes and the toast shows without waiting for the server, so both happen
        // whatever the response turns out to be.
        dialog.dismiss();
        Toast.makeText(activity, "Thanks, the video is reported", Toast.LENGTH_SHORT).show();
    }
}
