/*
 * Submits a typed answer as a no-argument callback: blank text only flags an error, otherwise the
 * trimmed text goes to ExamViewModel.submitAnswer, the screen returns to ScreenMode.Task, the
 * input and holder are cleared and submitted is set. Both index branches do the same, except that
 * index 0 then launches RefreshSetCoroutine and any other index launches FetchSetCoroutine, in the
 * given scope.
 */
package app.exam

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.oblaren.PreparationStateHolder

class AnswerSubmitAction(
    private val viewModel: ExamViewModel,
    private val holder: PreparationStateHolder,
    private val coroutineScope: CoroutineScope,
    private val answerInput: MutableState<String>,
    private val emptyError: MutableState<Boolean>,
    private val submitted: MutableState<Boolean>,
    private val answered: MutableState<Set<Any?>?>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // Whitespace-only text counts as blank, so it only raises emptyError and returns;
                // this action never sets emptyError back to false.
                if (answerInput.value.isBlank()) {
                    emptyError.value = true
                    return
                }
                // The trimmed text is captured before the input is cleared below, e.g. "  42 " is
                // saved as "42".
                val answer = answerInput.value.trim()
                viewModel.submitAnswer(answer)
                viewModel.screenMode = ScreenMode.Task
                answerInput.value = ""
                holder.reset()
                submitted.value = true
                coroutineScope.launch {
                    RefreshSetCoroutine(viewModel, answered).invoke(this)
                }
            }

            else -> {
                if (answerInput.value.isBlank()) {
                    emptyError.value = true
                    return
                }
                val answer = answerInput.value.trim()
                viewModel.submitAnswer(answer)
                viewModel.screenMode = ScreenMode.Task
                answerInput.value = ""
                holder.reset()
                submitted.value = true
                coroutineScope.launch {
                    FetchSetCoroutine(viewModel, answered).invoke(this)
                }
            }
        }
    }
}
