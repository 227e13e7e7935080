/*
 * Draws the typed answer above a keypad of five rows with five keys each. Every key click goes to
 * an ActionDispatcher built from the key's label and the shared PreparationStateHolder. The
 * composables only read the holder's text, so the holder is what ties the keypad to the answer
 * shown above it.
 */
package app.oblaren

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The answer card: the typed answer over the maths keypad. */
object AnswerCardContent {
    /**
     * Each row has five labels, and each key gets weight 1, so every key takes an equal fifth of
     * its row's width.
     */
    private val rows = listOf(
        listOf("7", "8", "9", "/", "стереть"),
        listOf("4", "5", "6", "*", "CE"),
        listOf("1", "2", "3", "-", "("),
        listOf("0", ",", "^", "+", ")"),
        listOf("√", "π", "x", "=", "⏎"),
    )

    @JvmStatic
    @Composable
    fun Content(holder: PreparationStateHolder) {
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            // getText reads the holder's textState, so this text recomposes whenever the typed
            // answer changes.
            Text(holder.getText(), Modifier.padding(8.dp))
            Keyboard(holder)
        }
    }

    @JvmStatic
    @Composable
    fun Keyboard(holder: PreparationStateHolder) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Both offsets are 0f here, so rows are separated only by the column's 4 dp spacing.
            rows.forEach { KeyRow(it, holder, 0f, 0f) }
        }
    }

    /** A row of keys, indented by startX dp and spaced by startY dp from the row above. */
    @JvmStatic
    @Composable
    fun KeyRow(items: List<String>, holder: PreparationStateHolder, startX: Float, startY: Float) {
        Row(Modifier.fillMaxWidth().padding(start = startX.dp, top = startY.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            items.forEach { KeyButton(it, holder, Modifier.weight(1f)) }
        }
    }

    @JvmStatic
    @Composable
    fun KeyButton(key: String, holder: PreparationStateHolder, modifier: Modifier) {
        // Remembering the dispatcher by key and holder keeps the same onClick across
        // recompositions and makes a new one only when the label or holder changes.
        OutlinedButton(onClick = remember(key, holder) { ActionDispatcher(0, key, holder) as () -> Unit }, modifier = modifier) {
            Text(key)
        }
    }
}
