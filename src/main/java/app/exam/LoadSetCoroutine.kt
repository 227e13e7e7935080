package app.exam

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class LoadSetCoroutine(
    private val repository: ExamViewModel,
    private val selectedState: MutableState<Set<Any?>?>,
    private val listState: State<List<Any?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While the list is empty nothing loads, so selectedState keeps its previous value,
        // possibly null.
        if (listState.value.isNotEmpty()) {
            val ids = repository.loadIncorrectTaskIds()
            selectedState.value = ids
        }
    }
}
