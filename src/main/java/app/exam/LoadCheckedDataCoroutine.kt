package app.exam

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCheckedData(
    viewModel: ExamViewModel,
    answers: MutableState<List<*>?>,
    checked: MutableState<Any?>,
    index: MutableIntState,
    submitted: MutableState<Boolean>,
    hasChecks: MutableState<Boolean>
) {
    val taskId = viewModel.currentTaskId
    // With no current task, the result is empty and only a log line is written.
    val checkedAnswers: List<*> = if (taskId != null) {
        withContext(Dispatchers.IO) { buildAnswerChecksCoroutine(viewModel, taskId) }
    } else {
        emptyList<Any>()
    }

    // On empty results no state changes, so earlier answers stay shown.
    if (checkedAnswers.isEmpty()) {
        Log.d("AnswerCheck", "⚠️ Нет проверяемых данных")
    } else {
        answers.value = checkedAnswers
        // A new set starts with no results and at the first item.
        checked.value = emptyList<Any>()
        index.intValue = 0
        submitted.value = true
        hasChecks.value = true
    }
}
