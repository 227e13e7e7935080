/*
 * Moves one incoming value into or out of a shared MutableState, chosen by an integer kind. Some
 * kinds store the value, one emits sorted list items, some build or refill a WebView from HTML
 * held in the state, and the rest toggle a selected index. Every branch casts the argument to the
 * type its kind expects, so a mismatched value fails the cast.
 */
package actions

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import sorting.SortComparator
import app.ui.formulas.NewsCard
import app.task.TextStyleSet

/**
 * Универсальный обработчик с одним аргументом.
 * Обновляет MutableState, заполняет LazyColumn отсортированным списком
 * и рендерит HTML из состояния через WebView.
 */
internal class StateUpdater(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            // The cast to String also rejects null.
            0, 1, 2, 3, 4, 5, 14, 15, 16 -> state.value = value as String

            6 -> {
                val scope = value as LazyListScope
                // sortedWith makes a sorted copy, so the stored list keeps its own order.
                @Suppress("UNCHECKED_CAST")
                val list = (state.value as List<Any?>).sortedWith(SortComparator(1))
                scope.items(list) { item -> NewsCard(item) }
            }

            7 -> {
                val ctx = value as Context
                val wv = WebView(ctx).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = WebViewClient()
                    loadDataWithBaseURL(null, state.value as String, "text/html", "utf-8", null)
                }
                // Only kinds 7 and 12 return the created WebView; every other kind returns Unit.
                return wv
            }

            8, 13 -> {
                val wv = value as WebView
                // Reloads the current HTML into an existing view instead of creating a new one.
                wv.loadDataWithBaseURL(null, state.value as String, "text/html", "utf-8", null)
            }

            9, 11 -> state.value = value as TextStyleSet
            10, 17, 18 -> state.value = value as Boolean

            // Same as kind 7, plus pinch zoom without on-screen controls and the page zoomed out
            // to fit the view width.
            12 -> {
                val ctx = value as Context
                val wv = WebView(ctx).apply {
                    with(settings) {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        builtInZoomControls = true
                        displayZoomControls = false
                        loadWithOverviewMode = true
                        useWideViewPort = true
                    }
                    webViewClient = WebViewClient()
                    loadDataWithBaseURL(null, state.value as String, "text/html", "utf-8", null)
                }
                return wv
            }

            // Повторный выбор того же индекса снимает выбор
            else -> {
                // For example, with 4 selected, passing 4 stores null and passing 2 stores 2; with
                // nothing selected, passing 4 stores 4.
                val idx = value as Int
                val current = state.value as Int?
                state.value = if (current == idx) null else idx
            }
        }
        return Unit
    }
}
