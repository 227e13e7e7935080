package app.exam

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FetchSetCoroutine(
    private val repository: ExamViewModel,
    private val state: MutableState<Set<Any?>?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Always overwrites the state with the loaded ids. Unlike LoadSetCoroutine, it has no list
     * check.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val ids = repository.loadIncorrectTaskIds()
        state.value = ids
    }
}
