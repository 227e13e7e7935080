/*
 * Restores a saved session by fetching its tasks and publishing them in attempt order, then
 * selects the first unanswered task.
 */
package app.exam

import progress.ExamSessionEntity

internal suspend fun ExamViewModel.loadAttemptsCoroutine(session: ExamSessionEntity) {
    currentSessionId = session.sessionId
    val attempts = statsDao.getTasksForExam(session.sessionId).sortedBy { it.orderIndex }
    val orderedIds = attempts.map { it.taskId }
    val loadedTasks = taskDao.getTasksByIds(orderedIds)
    val taskMap = loadedTasks.associateBy { it.taskID }
    // Ids with no loaded task are dropped, so the list can be shorter than the attempts.
    val orderedTasks = orderedIds.mapNotNull { taskMap[it] }
    mutableStateFlow.value = orderedTasks

    // If every attempt is answered, the first attempt is used instead; the result is null when
    // there are no attempts.
    val incompleteAttempt = attempts.firstOrNull { it.userAnswer == null } ?: attempts.firstOrNull()
    selectedTaskId = incompleteAttempt?.taskId?.toLong()
}
