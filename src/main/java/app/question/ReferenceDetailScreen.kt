/*
 * show lets callers that hold a Composer run Screen with it. Screen starts with an empty name and
 * empty material and fills both through QuestionStateLoader each time blockId changes. It then
 * shows a top bar titled with the name, and a scrolling WebView of the material once there is any.
 * The WebView reports its content height back, and that height sizes the view.
 */
package app.question

import app.navigation.showComposable
import androidx.compose.runtime.Composer
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.db.queries.ScreenLambda
import app.task.BackIconLambda

/** The reference detail (route "referenceDetail/{blockId}/{profile}"): the block's name and material. */
object ReferenceDetailScreen {
    @JvmStatic
    fun show(blockId: Long, profile: String, onBack: () -> Any, composer: Composer, changed: Int) =
        showComposable(composer, changed) { Screen(blockId, profile, onBack) }

    @JvmStatic
    @Composable
    fun Screen(blockId: Long, profile: String, onBack: () -> Any) {
        val context = LocalContext.current
        // Both states start empty, so the top bar has no title until the loader fills it.
        val name = remember { mutableStateOf("") }
        val material = remember { mutableStateOf("") }
        // Keyed on blockId only, so a new profile with the same block does not reload.
        LaunchedEffect(blockId) { QuestionStateLoader(context, blockId, name, material).load() }
        // The page reports its scroll height, JSON-quoted, and the view takes that height.
        val height = remember { mutableIntStateOf(0) }
        Column(Modifier.fillMaxSize().background(Color(0xFFF2F9FF))) {
            topBar(blockId, name.value, { onBack() })
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                // No WebView exists while the material is empty, so the first load creates it.
                if (material.value.isNotEmpty()) {
                    // The factory runs only when the view first enters composition, and there is
                    // no update block, so a later material change does not rebuild the page. The
                    // height callback strips the quotes and truncates: "523.6" becomes 523, and a
                    // value that is not a string or a number throws. maxOf keeps the view at least
                    // 1 dp tall until a height arrives.
                    AndroidView(
                        factory = { ScreenLambda(9, material.value, { h: Any? -> height.intValue = (h as String).trim('"').toDouble().toInt() }).invoke(it) as WebView },
                        modifier = Modifier.fillMaxWidth().height(maxOf(height.intValue, 1).dp)
                    )
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun topBar(blockId: Long, title: String, onBack: () -> Unit) {
        // A dark blue bar with white semibold 18 sp text, the back button before the title.
        Row(Modifier.fillMaxWidth().background(Color(0xFF1F2E59)).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The back icon is drawn by invoking a shared composable lambda with the current
            // composer.
            IconButton(onClick = onBack) { BackIconLambda.INSTANCE.invoke(currentComposer, 0) }
            Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
