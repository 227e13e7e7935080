/*
 * Renders one dropdown menu item per color. A click passes the color's packed value, converted to
 * Long, along with the draft state and the expanded flag to ColorChangeAction.
 */
package app.oblaren

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class DropdownColorItems(
    val colors: List<Color>,
    val state: DraftState,
    val menuExpanded: MutableState<Boolean>,
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        colors.forEach {
            DropdownMenuItem(
                text = ColorItemText(it),
                onClick = ColorChangeAction(state, it.value.toLong(), menuExpanded) as () -> Unit
            )
        }
    }
}
