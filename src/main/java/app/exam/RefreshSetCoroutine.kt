/*
 * Suspending block with the same effect as FetchSetCoroutine: each run overwrites state with
 * freshly loaded answered task ids.
 */
package app.exam

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class RefreshSetCoroutine(
    private val viewModel: ExamViewModel,
    private val state: MutableState<Set<Any?>?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = viewModel.loadAnsweredTaskIds()
    }
}
