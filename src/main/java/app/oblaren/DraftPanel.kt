package app.oblaren

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/** The typed answer: DraftStateContinuation mirrors each change of the holder here and hands it to [onChange]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DraftPanel(holder: PreparationStateHolder, modifier: Modifier = Modifier, onChange: (Any?) -> Any?) {
    val text = remember(holder) { mutableStateOf(holder.getText()) }
    LaunchedEffect(holder, onChange, block = DraftStateContinuation(holder, onChange, text, null) as suspend CoroutineScope.() -> Unit)
    Text("Ответ: ${text.value}", modifier)
}
