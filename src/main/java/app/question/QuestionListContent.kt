package app.question

import androidx.compose.foundation.lazy.LazyListScope
import app.navigation.NavItemContent

// Content of the question list's LazyColumn: one row per index.
internal class QuestionListContent(
    private val itemCount: Int,
    private val profile: String,
    private val onItemClick: (Long) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Indices run 0 to itemCount-1. Every row shares one profile and callback, which receives
        // the row index.
        scope.items(count = itemCount) { index ->
            with(NavItemContent(index, profile, onItemClick)) { Item(index) }
        }
    }
}
