package app.exam

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.oblaren.AnswerCardContent
import app.oblaren.PreparationStateHolder

class CardContentLambda(
    private val holder: PreparationStateHolder,
    private val kind: Int,
) {
    /**
     * Neither kind nor scope is read, so every call renders the same answer card for holder.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        AnswerCardContent.Content(holder)
    }
}
