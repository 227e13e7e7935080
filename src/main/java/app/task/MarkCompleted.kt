/*
 * Stores a SessionAnswer for the task, stamped with the current time, then adds the task id to
 * completed; if the insert throws, the error is logged and completed stays unchanged.
 */
package app.task

import android.util.Log
import progress.SessionAnswer

suspend fun TaskViewModel.markCompleted(taskId: Long) {
    try {
        val session = SessionAnswer(
            0L,
            taskId,
            true,
            System.currentTimeMillis()
        )
        statsDao.insertAnswer(session)
        completed.value = completed.value + taskId
        Log.d("TaskViewModel", "Task $taskId marked as completed.")
    } catch (e: Exception) {
        Log.e("TaskViewModel", "Ошибка при сохранении завершения задачи: ${e.localizedMessage}", e)
    }
}
