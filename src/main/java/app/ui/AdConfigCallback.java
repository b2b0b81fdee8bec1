/*
 * Handles one of two Retrofit responses, chosen by kind. Kind 0 reads a promotion model, stores
 * three counters in AppData and builds a dialog; it shows the dialog depending on type and the
 * installed version. Any other kind copies ad unit ids and flags from the response into AppData
 * static fields. Failures of either kind are only printed, so AppData keeps the values it already
 * held.
 */
package app.ui;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.model.adsidmodel;
import com.jaltenor.indonesia.model.nativemyadsmodel;

import java.util.Objects;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.bumptech.glide.request.RequestOptions;


public final class AdConfigCallback implements Callback {

    /**
     * 0 selects the promotion dialog handling; every other value selects the id copy.
     */
    public final int kind;

    public final MainActivity activity;

    public AdConfigCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 0:
                throwable.printStackTrace();
                return;
            default:
                throwable.printStackTrace();
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        String versionName;
        switch (this.kind) {
            case 0:
                // A null body, as from an error response, does nothing. A body of another type
                // would throw at the cast, since this branch has no catch.
                if (response.body() != null) {
                    nativemyadsmodel adsModel = (nativemyadsmodel) response.body();
                    String iconUrl = adsModel.icon_app;
                    String appName = adsModel.name;
                    String description = adsModel.des;
                    String link = adsModel.packag;
                    String force = adsModel.force;
                    String superforce = adsModel.superforce;
                    String buttonText = adsModel.what;
                    String newVersionName = adsModel.newversionname;
                    String type = adsModel.type;
                    int interstitialCall = adsModel.Interstitial_call;
                    int nativeCall = adsModel.Native_call;
                    // These values are stored before any UI work, so they are kept even when the
                    // dialog ends up not shown.
                    AppData.adStartPosition = interstitialCall;
                    AppData.adInterval = nativeCall;
                    AppData.refreshInterval = adsModel.Interstitial_swipe;
                    MainActivity mainActivity = this.activity;
                    Dialog dialog = new Dialog(mainActivity);
                    Window window = dialog.getWindow();
                    // Throws a NullPointerException if the dialog has no window, before the layout
                    // is set.
                    Objects.requireNonNull(window);
                    // Color 0 is fully transparent, which removes the default window background
                    // behind the layout.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setContentView(R.layout.dialog_myads);
                    // The dialog is cancelable only when force equals "false", ignoring case; any
                    // other value, null included, makes it uncancelable.
                    dialog.setCancelable("false".equalsIgnoreCase(force));
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.icon_ads);
                    try {
                        // Image load failures fall back to the launcher icon; only exceptions
                        // thrown while setting up the request reach the catch.
                        Glide.with(mainActivity).load(iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(imageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((TextView) dialog.findViewById(R.id.appname)).setText(appName);
                    ((TextView) dialog.findViewById(R.id.desc)).setText(description);
                    Button button = (Button) dialog.findViewById(R.id.rate);
                    button.setText(buttonText);
                    // The link button opens the link, and it also finishes the activity when
                    // superforce is "true".
                    button.setOnClickListener(new OpenLinkClickListener(this, link, dialog, superforce));
                    Button closeButton = (Button) dialog.findViewById(R.id.yes);
                    closeButton.setOnClickListener(new DismissClickListener(dialog, 0));
                    if ("false".equalsIgnoreCase(force)) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        // The close button is hidden in the same cases that make the dialog
                        // uncancelable, so a forced dialog can only be left through the link
                        // button.
                        closeButton.setVisibility(View.GONE);
                    }
                    try {
                        versionName = mainActivity.getApplicationContext().getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // If the lookup fails, the installed version counts as empty, so an update
                        // dialog still shows unless the new version name is also empty.
                        versionName = "";
                    }
                    // "normal" always shows the dialog. "update" shows it only when the version
                    // names differ: installed 1.2 with new 1.3 shows it, while 1.3 with 1.3 does
                    // not. Any other type never shows it.
                    if ("normal".equals(type)) {
                        dialog.show();
                    } else if ("update".equals(type) && !versionName.equals(newVersionName)) {
                        dialog.show();
                    }
                }
                return;
            default:
                try {
                    // The whole copy is inside the try, so a body of another type is printed
                    // instead of crashing the callback.
                    if (response.body() != null) {
                        adsidmodel idsModel = (adsidmodel) response.body();
                        AppData.interstitialAdUnit = idsModel.Interstitial_admob;
                        AppData.bannerAdUnit = idsModel.Banner_admob;
                        AppData.nativeAdUnit = idsModel.Native_admob;
                        AppData.appOpenAdUnit = idsModel.Appopen_admob;
                        AppData.interstitialAdUnitAlt = idsModel.Interstitial_adx;
                        AppData.bannerAdUnitAlt = idsModel.Banner_adx;
                        AppData.nativeAdUnitAlt = idsModel.Native_adx;
                        AppData.appOpenAdUnitAlt = idsModel.Appopen_adx;
                        AppData.adsEnabled = idsModel.Adx;
                        AppData.unityGameId = idsModel.UnityId;
                        AppData.unityBannerPlacement = idsModel.Unity_Banner_Id;
                        AppData.unityInterstitialPlacement = idsModel.Unity_Interstitial_Id;
                        AppData.adsEnabledFlag = idsModel.custom_ads;
                        AppData.customAdItems = idsModel.items_custom;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
