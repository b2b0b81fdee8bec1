/*
 * Shows the terms-of-use page with the privacy policy layout and view ids, in a WebView. The
 * toolbar is titled Terms Of Use, and its Up arrow acts like back. A banner ad is loaded, and a
 * WebProgressClient given the loading indicator and the value 1 is attached as the Chrome client
 * after the page load starts. Apart from the URL, the title and that value, the steps match
 * PrivacyPolicy.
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

public class TermsOfUse extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPumpContextWrapper first, so resources resolve through
        // the wrapped context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The privacy policy layout is reused, so the WebView, toolbar and banner ids below are
        // that screen's.
        setContentView(R.layout.privacypolicy);
        WebView webView = findViewById(R.id.webview_privacypolicy);
        webView.loadUrl("https://terms.example/home");
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Only this screen sets a toolbar title in code, and it does so before the toolbar becomes
        // the action bar.
        toolbar.setTitle("Terms Of Use");
        setSupportActionBar(toolbar);

        // The null check already guards requireNonNull, so that call cannot throw.
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        BannerAdLoader bannerAdLoader = new BannerAdLoader(this, getApplicationContext(), findViewById(R.id.banner_ads), findViewById(R.id.banner_custom), findViewById(R.id.banner_admob), findViewById(R.id.banner_unity));
        bannerAdLoader.loadBannerAd();
        AVLoadingIndicatorView progressBar = findViewById(R.id.progress_policy);
        // The client gets the value 1 here, where PrivacyPolicy passes 0 for the same indicator.
        webView.setWebChromeClient(new WebProgressClient(progressBar, 1));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    /**
     * Up navigation calls onBackPressed and returns true to mark it handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
