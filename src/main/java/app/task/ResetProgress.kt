/*
 * Deletes a task's stored answers and steps, reloads that task, then rebuilds completed from
 * answers still stored for the listed tasks; an exception is logged and skips the remaining steps.
 */
package app.task

import android.util.Log

suspend fun TaskViewModel.resetProgress(taskId: Long) {
    try {
        statsDao.deleteAnswersForTask(taskId)
        statsDao.deleteStepsForTask(taskId)

        loadTask(taskId.toInt())

        val completedAnswers = tasks.value.mapNotNull { statsDao.getAnswerForTask(it.taskID) }
        completed.value = completedAnswers.map { it.taskId }.toSet()

        Log.d("TaskViewModel", "Прогресс сброшен для taskId=$taskId")
    } catch (e: Exception) {
        Log.e("TaskViewModel", "Ошибка при сбросе прогресса: ${e.localizedMessage}", e)
    }
}
