package app.oblaren

import android.webkit.WebViewClient

/** A WebViewClient that keeps page loads inside the WebView and adds nothing; [kind] tells its users apart. */
class EmptyWebViewClient(val kind: Int) : WebViewClient()
