package app.task

import android.util.Log
import androidx.lifecycle.viewModelScope
import progress.SessionStep
import kotlinx.coroutines.launch

suspend fun SideMenuState.saveResult(result: SessionStep) {
    try {
        statsDao.insertStep(result)
        Log.d("TaskViewModel", "Успешно сохранено в БД: $result")
        // At the last entry of taskList(), blockIndex is set to the list size and completion is
        // saved in a separate coroutine.
        if (blockIndex.intValue + 1 < taskList().size) {
            setBlockIndex(blockIndex.intValue + 1)
        } else {
            setBlockIndex(taskList().size)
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
