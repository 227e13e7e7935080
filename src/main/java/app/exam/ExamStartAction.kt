package app.exam

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * score and feedback are handed to loadCheckedData as its submitted and hasChecks flags.
 */
internal class ExamStartAction(
    val viewModel: ExamViewModel,
    val index: MutableIntState,
    val isLoading: MutableState<Boolean>,
    val answers: MutableState<List<*>?>,
    val checkResult: MutableState<Any?>,
    val score: MutableState<Boolean>,
    val feedback: MutableState<Boolean>,
    val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // Loading is cleared before the load starts, so it stays off even when no data is found.
        ExamScreenContent.setLoading(isLoading, false)
        scope.launch {
            loadCheckedData(
                viewModel,
                answers,
                checkResult,
                index,
                score,
                feedback,
            )
        }
    }
}
