package app.exam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import compose.ColumnContent

/**
 * Text-only content with a white label and no icon.
 */
object NoButtonContent : ColumnContent {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("Нет", color = Color.White)
    }
}
