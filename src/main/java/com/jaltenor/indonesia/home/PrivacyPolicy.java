/*
 * Shows the privacy policy page in a WebView, with a toolbar whose Up arrow acts like back and a
 * banner ad. The page starts loading before the toolbar and ad are set up. After that, a
 * WebProgressClient given the loading indicator and the value 0 is attached as the Chrome client.
 * TermsOfUse uses the same layout and the same steps.
 */
package com.jaltenor.indonesia.home;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jaltenor.indonesia.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.ui.WebProgressClient;

import java.util.Objects;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import androidx.appcompat.app.ActionBar;

import ads.BannerAdLoader;

public class PrivacyPolicy extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPumpContextWrapper before anything else, as the other
        // activities do, so every later resource lookup goes through the wrapped context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy);
        WebView webView = findViewById(R.id.webview_privacypolicy);
        webView.loadUrl("https://privacy.example/home");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The null check already guards the requireNonNull call, so that call cannot throw here.
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The loader gets this activity, the application context and four banner containers from
        // the layout; the ad request starts at once.
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this, getApplicationContext(), findViewById(R.id.banner_ads), findViewById(R.id.banner_custom), findViewById(R.id.banner_admob), findViewById(R.id.banner_unity));
        bannerAdLoader.loadBannerAd();
        AVLoadingIndicatorView progressBar = findViewById(R.id.progress_policy);
        // The indicator is passed to the client here; the page load started above, so the client
        // is attached while that load may already be running.
        webView.setWebChromeClient(new WebProgressClient(progressBar, 0));
        
    }

    /**
     * Up navigation does exactly what the back key does, and returning true marks the event as
     * handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
