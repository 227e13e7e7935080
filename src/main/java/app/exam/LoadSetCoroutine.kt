package app.exam

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class LoadSetCoroutine(
    private val viewModel: ExamViewModel,
    private val answeredState: MutableState<Set<Any?>?>,
    private val tasksState: State<List<Any?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While the list is empty nothing loads, so answeredState keeps its previous value,
        // possibly null.
        if (tasksState.value.isNotEmpty()) {
            answeredState.value = viewModel.loadAnsweredTaskIds()
        }
    }
}
