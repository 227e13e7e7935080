package app.exam

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun finishExamCoroutine(viewModel: ExamViewModel, sessionUID: String) {
    viewModel.currentTaskId?.let { currentExamId ->
        viewModel.statsDao.deleteTasksForExam(currentExamId)
        viewModel.statsDao.updateAttemptStatus(currentExamId)
    }
    // The reload runs in viewModelScope, so this function returns before the tasks finish loading.
    viewModel.viewModelScope.launch {
        viewModel.loadTasksCoroutine(sessionUID)
    }
}
