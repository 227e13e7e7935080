/*
 * Decides when to hand the exam results to checkAnswersCoroutine: the pending flag and the counter
 * gate the submission, which runs in viewModelScope rather than in the passed scope.
 */
package app.exam

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Когда счётчик дошёл до конца списка, один раз запускает сохранение результатов
 * в viewModelScope и выставляет флаг завершения.
 */
class ResultsSubmitCoroutine(
    private val viewModel: ExamViewModel,
    private val index: MutableIntState,
    private val checksState: MutableState<List<Any?>>,
    private val resultsState: MutableState<List<Any?>>,
    private val pendingState: MutableState<Boolean>,
    private val doneState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With 3 checks, submission needs an index of 3 or more, and an empty checks list passes
        // at index 0.
        if (
            pendingState.value &&
            index.intValue >= checksState.value.size
        ) {
            // The flag is cleared first, so later runs skip this block until something sets the
            // flag again.
            pendingState.value = false
            // The launched coroutine gets the list held at this moment, not any later replacement
            // in resultsState.
            val results = resultsState.value
            viewModel.viewModelScope.launch { checkAnswersCoroutine(viewModel, results as List<Pair<Int, Boolean>>) }
            doneState.value = true
        }
    }
}
