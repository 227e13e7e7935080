package app.exam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Button row content holding only the white, upper-case save-and-exit label.
 */
object SaveAndExitButtonContent {

    @Composable
    operator fun RowScope.invoke() {
        Text(
            "СОХРАНИТЬ И ВЫЙТИ",
            color = Color.White
        )
    }
}
