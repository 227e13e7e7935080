/*
 * show lets callers that hold a Composer run Screen with it. Screen fills the page black and runs
 * VideoLaunchContinuation for the url inside a LaunchedEffect.
 */
package app.oblaren

import app.navigation.showComposable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** The player page (route "videoPlayer/{videoUrl}"): starts VideoWebActivity for [url], then goes back. */
object OblaRenScreen {
    @JvmStatic
    fun show(url: String, onBack: () -> Any, composer: Composer, changed: Int) =
        showComposable(composer, changed) { Screen(url, onBack) }

    @JvmStatic
    @Composable
    fun Screen(url: String, onBack: () -> Any) {
        val context = LocalContext.current
        // The effect is keyed on url, so it runs once per url and restarts only if the url
        // changes. invokeSuspend is called directly with Unit.
        LaunchedEffect(url) { VideoLaunchContinuation(context, url, onBack, null).invokeSuspend(Unit) }
        Box(Modifier.fillMaxSize().background(Color.Black))
    }
}
