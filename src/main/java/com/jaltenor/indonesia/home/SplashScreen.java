/*
 * Entry screen that shows a loading indicator while it checks for a connected WIFI or MOBILE
 * network. With no such network it hides the indicator and shows a dialog that cannot be
 * dismissed, whose only button goes to RestartAppClickListener with value 1. With a network it
 * sends the decoded app id through the apsid call and hands the reply to an ApiCallback, given
 * this activity and value 2. The screen itself starts no other activity.
 */
package com.jaltenor.indonesia.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.internal.ads.ApiCallback;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.retrofit.ApiInterface;
import com.wang.avi.AVLoadingIndicatorView;

import app.ui.RestartAppClickListener;

import network.ApiClient;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;

public class SplashScreen extends Activity {

    /**
     * Declared here but not read by this class's own code.
     */
    public static final int DEFAULT_FLAG = 0;
    public AVLoadingIndicatorView progressBar;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        progressBar = findViewById(R.id.bottom_progressbar);
        // Shown as soon as the layout is set; it is hidden again only on the no-network path
        // below.
        progressBar.setVisibility(View.VISIBLE);

        // Check if network Available or not
        boolean isNetwork = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWifi = false;
        boolean isMobile = false;

        NetworkInfo[] infos = cm.getAllNetworkInfo();
        // Each network is matched by type name, ignoring case. Only a WIFI or MOBILE entry that
        // reports isConnected() sets a flag, and once set, a flag stays true for the rest of the
        // loop.
        for (NetworkInfo ni : infos) {
            if ("WIFI".equalsIgnoreCase(ni.getTypeName())) {
                if (ni.isConnected()) {
                    isWifi = true;
                }
            }
            if ("MOBILE".equalsIgnoreCase(ni.getTypeName())) {
                if (ni.isConnected()) {
                    isMobile = true;
                }
            }
        }

        // For example, WIFI connected and MOBILE not gives isWifi true, so isNetwork is true and
        // the request below is sent.
        if (!isWifi && !isMobile) {
            isNetwork = false;
        } else {
            isNetwork = true;
        }
        if (!isNetwork) {
            progressBar.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
            // setCancelable(false) stops the back key and outside taps from closing the dialog, so
            // the button is the only way out of it.
            builder.setCancelable(false);
            builder.setTitle("No internet connection");
            builder.setMessage("Please check your internet connection");
            builder.setPositiveButton(getResources().getString(R.string.try_again), new RestartAppClickListener(1, SplashScreen.this));
            AlertDialog dialog = builder.create();
            dialog.show();

        } else {
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            // The same Base64 decoding of AppData.appid() that MainActivity uses; the request is
            // sent only on the network path.
            Call apsid = api.apsid(new String(Base64.decode(AppData.appid(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)));
            apsid.enqueue(new ApiCallback(this, 2));

        }
    }
}
