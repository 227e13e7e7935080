package app.oblaren;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Runs on every onPageFinished call. The script reads from the captured WebView, not from the
 * webView argument.
 */
public final class ScrollHeightWebClient extends WebViewClient {
    public final kotlin.jvm.functions.Function1 $callback;
    public final WebView $this_apply;

    public ScrollHeightWebClient(WebView webView, kotlin.jvm.functions.Function1 valueCallback) {
        this.$this_apply = webView;
        this.$callback = valueCallback;
    }

    // Once the page has loaded, reads the height of its body and hands it to the callback.
    @Override
    public final void onPageFinished(WebView webView, String url) {
        // The result is a string, so evaluateJavascript delivers it JSON-quoted: a 1240 height
        // arrives as "\"1240\"", not as 1240.
        this.$this_apply.evaluateJavascript("(function() {\n    return document.body.scrollHeight.toString();\n})();", new ScrollHeightCallback(this.$callback));
    }
}
