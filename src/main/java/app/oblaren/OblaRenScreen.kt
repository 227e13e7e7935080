package app.oblaren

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
    @Composable
    fun show(url: String, onBack: () -> Unit) {
        val context = LocalContext.current
        LaunchedEffect(url) { VideoLaunchContinuation(context, url, onBack, null).invokeSuspend(Unit) }
        Box(Modifier.fillMaxSize().background(Color.Black))
    }
}
