package app.exam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Button row content holding only the white label «Да», with no icon.
 */
object YesButtonContent {

    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "Да",
            color = Color.White
        )
    }
}
