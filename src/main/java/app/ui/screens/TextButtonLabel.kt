/*
 * Renders the top bar button's label as white 14sp text on a green rounded background. Reading
 * labelState.value here makes any write to that state recompose the label.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class TextButtonLabel(
    val labelState: MutableState<String>
) {

    @Composable
    fun invoke(scope: RowScope) {
        Text(
            text = labelState.value,
            modifier = Modifier
                .background(
                    Color.Green,
                    RoundedCornerShape(8.dp)
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 6.dp
                ),
            color = Color.White,
            fontSize = 14.sp
        )
    }
}
