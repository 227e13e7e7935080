package app.exam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import compose.ColumnContent

/**
 * Same white label as AnswerButtonContent, kept as a separate object.
 */
object CheckAnswerButtonContent : ColumnContent {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("ОТВЕТИТЬ", color = Color.White)
    }
}
