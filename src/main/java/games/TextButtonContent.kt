package games

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The label of the games dialog's close button (ScreenButtonLambda kind 2). */
object TextButtonContent {
    @JvmField
    val LABEL: @Composable RowScope.() -> Unit = { Text("Закрыть") }
}
