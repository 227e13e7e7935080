/*
 * Loads the answer checks for the view model's current session on the IO dispatcher. When any
 * exist, it publishes them and resets the checking progress: results are cleared, the index goes
 * back to 0, and both flags are set true.
 */
package app.exam

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCheckedData(
    viewModel: ExamViewModel,
    checks: MutableState<List<*>?>,
    results: MutableState<Any?>,
    index: MutableIntState,
    checking: MutableState<Boolean>,
    pending: MutableState<Boolean>
) {
    val sessionId = viewModel.currentSessionId
    // With no current session, the result is empty and only a log line is written.
    val checkedAnswers: List<*> = if (sessionId != null) {
        withContext(Dispatchers.IO) { buildAnswerChecksCoroutine(viewModel, sessionId) }
    } else {
        emptyList<Any>()
    }

    if (checkedAnswers.isEmpty()) {
        Log.d("AnswerCheck", "⚠️ Нет проверяемых данных")
    } else {
        // All five states change together only when data is found, and on empty data they keep
        // their previous values.
        checks.value = checkedAnswers
        results.value = emptyList<Any>()
        index.intValue = 0
        checking.value = true
        pending.value = true
    }
}
