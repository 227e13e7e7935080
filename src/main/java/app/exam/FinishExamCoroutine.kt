/*
 * Closes the current session by deleting its tasks before updating the attempt status, then
 * reloads tasks for profile.
 */
package app.exam

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun finishExamCoroutine(viewModel: ExamViewModel, profile: String) {
    viewModel.currentSessionId?.let { sessionId ->
        viewModel.statsDao.deleteTasksForExam(sessionId)
        viewModel.statsDao.updateAttemptStatus(sessionId)
    }
    // Launched and not awaited, so this returns before loading ends, and loading runs even when
    // there is no session.
    viewModel.viewModelScope.launch {
        viewModel.loadTasksCoroutine(profile)
    }
}
