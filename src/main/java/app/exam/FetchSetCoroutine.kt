/*
 * Suspending block that, on every run, replaces state with the answered task ids the view model
 * loads.
 */
package app.exam

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FetchSetCoroutine(
    private val viewModel: ExamViewModel,
    private val state: MutableState<Set<Any?>?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = viewModel.loadAnsweredTaskIds()
    }
}
