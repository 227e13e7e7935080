package app.exam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import compose.ColumnContent

/**
 * White answer label, with the same text as CheckAnswerButtonContent.
 */
object AnswerButtonContent : ColumnContent {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("ОТВЕТИТЬ", color = Color.White)
    }
}
