package app.task

import android.util.Log
import androidx.lifecycle.viewModelScope
import progress.SessionStep
import kotlinx.coroutines.launch

suspend fun TaskViewModel.saveResult(result: SessionStep) {
    try {
        statsDao.insertStep(result)
        Log.d("TaskViewModel", "Успешно сохранено в БД: $result")
        // At the last entry of stepList(), stepIndex is set to the list size and completion is
        // saved in a separate coroutine.
        if (stepIndex.intValue + 1 < stepList().size) {
            setStepIndex(stepIndex.intValue + 1)
        } else {
            setStepIndex(stepList().size)
            currentTaskId()?.let { taskId ->
                viewModelScope.launch {
                    markCompleted(taskId)
                }
            }
        }
    } catch (e: Exception) {
        Log.e("TaskViewModel", "Ошибка при сохранении в БД: ${e.localizedMessage}", e)
    }
}
