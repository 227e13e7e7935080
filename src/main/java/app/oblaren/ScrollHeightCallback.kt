package app.oblaren

import android.webkit.ValueCallback

/** Hands the evaluated script's result to [callback]. */
class ScrollHeightCallback(private val callback: (Any?) -> Any?) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        callback(value)
    }
}
