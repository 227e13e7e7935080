/*
 * Loads a profile's tasks on IO and publishes them, then creates a session for those tasks and
 * selects the first one.
 */
package app.exam

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ExamViewModel.loadTasksCoroutine(profile: String) {
    val tasks = withContext(Dispatchers.IO) {
        loadTasks(profile)
    }
    mutableStateFlow.value = tasks

    val sessionId = withContext(Dispatchers.IO) {
        createSessionCoroutine(profile, tasks)
    }

    currentSessionId = sessionId
    // The selection is null when the task list is empty.
    selectedTaskId = tasks.firstOrNull()?.taskID?.toLong()
    Log.d("ExamViewModel", "Установлен selectedTaskId=$selectedTaskId")
}
