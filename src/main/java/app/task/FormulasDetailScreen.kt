/*
 * Shows one block's formulas as HTML in a WebView, under a top bar with a back button. Screen
 * starts with an empty page, builds the HTML on Dispatchers.IO in a LaunchedEffect keyed on
 * blockId, and stores it in state; the AndroidView's update block then loads it.
 */
package app.task

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation.showComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.db.queries.RenderedContent_createWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The formulas of one block (route formulasDetail/{blockId}/{profile}): the HTML table in a WebView. */
object FormulasDetailScreen {
    fun show(blockId: Long, profile: String, onBack: () -> Any, composer: Composer, changed: Int) =
        showComposable(composer, changed) { Screen(blockId, profile, onBack) }

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(blockId: Long, profile: String, onBack: () -> Any) {
        val context = LocalContext.current
        // Starts empty, so the WebView shows a blank page until the HTML arrives.
        var html by remember { mutableStateOf("") }
        // A new blockId cancels the running load and starts another; the result is assigned after
        // withContext returns to the effect's context.
        LaunchedEffect(blockId) {
            // FormulasHtmlCoroutine is cast to a suspend block returning String so that
            // withContext can run it on the IO dispatcher.
            html = withContext(Dispatchers.IO, FormulasHtmlCoroutine(context, blockId, null) as suspend CoroutineScope.() -> String)
        }
        // update runs again whenever html changes and reloads the whole page, with no base URL.
        Scaffold(topBar = {
            TopAppBar(
                title = { Text("Формулы", color = Color.White) },
                navigationIcon = { IconButton(onClick = { onBack() }) { ComposableSingletonsFormulas.backLambda(currentComposer, 0) } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF1F2E59))
            )
        }) { innerPadding ->
            AndroidView(
                factory = RenderedContent_createWebView,
                modifier = Modifier.padding(innerPadding).fillMaxSize(),
                update = { it.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null) }
            )
        }
    }
}
