/*
 * Shows a loading indicator while a WebView page loads and hides it once progress reaches 100.
 * Both kind branches act the same, so kind does not change behavior.
 */
package app.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.wang.avi.AVLoadingIndicatorView;

public final class WebProgressClient extends WebChromeClient {
    public final int kind;
    public final AVLoadingIndicatorView loader;

    public WebProgressClient(AVLoadingIndicatorView loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int progress) {
        switch (this.kind) {
            case 0:
                // Only exactly 100 hides the loader; any lower value, including 0 at the start of
                // a new load, shows it again.
                if (progress == 100) {
                    this.loader.setVisibility(View.GONE);
                    return;
                } else {
                    this.loader.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                if (progress == 100) {
                    this.loader.setVisibility(View.GONE);
                    return;
                } else {
                    this.loader.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
