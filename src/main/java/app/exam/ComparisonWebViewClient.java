/*
 * After each page load finishes, runs the page's processComparison script in the captured WebView
 * and ignores any result.
 */
package app.exam;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ComparisonWebViewClient extends WebViewClient {
    public final WebView webView;

    public ComparisonWebViewClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Uses the stored WebView, not the view argument.
        this.webView.evaluateJavascript("processComparison()", null);
    }
}
