package app.exam

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ExamViewModel.loadTasksCoroutine(examId: String) {
    val tasks = withContext(Dispatchers.IO) {
        loadTasks(examId)
    }
    mutableStateFlow.value = tasks

    val firstTyped = withContext(Dispatchers.IO) {
        createSessionCoroutine(examId, tasks)
    }

    // This receives the new session id from createSessionCoroutine, not a task id.
    currentTaskId = firstTyped
    // An empty task list leaves the position null.
    currentPosition = tasks.firstOrNull()?.taskID?.toLong()
    Log.d("ExamViewModel", "Установлен selectedTaskId=$currentPosition")
}
