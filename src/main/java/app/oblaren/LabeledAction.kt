package app.oblaren

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A title-plus-click row: the title as a text button running [onClick]. */
@Composable
fun LabeledAction(title: String, onClick: () -> Any?) {
    TextButton(onClick = { onClick() }) { Text(title) }
}
