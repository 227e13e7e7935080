/*
 * A text-labelled toggle button that keeps its own on/off state and reports each change.
 */
package app.oblaren

import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object ToggleIconContent {
    /** A labelled toggle; [onToggle] hears the new state. */
    @JvmStatic
    @Composable
    fun ToggleIcon(modifier: Modifier, label: String, onToggle: (Boolean) -> Unit) {
        // The state is local and starts off, so callers cannot set it, and it resets when the
        // toggle leaves composition.
        val checked = remember { mutableStateOf(false) }
        // The new state is stored before onToggle runs, so the callback sees the toggle already
        // changed.
        IconToggleButton(checked.value, { checked.value = it; onToggle(it) }, modifier) { Text(label) }
    }
}
