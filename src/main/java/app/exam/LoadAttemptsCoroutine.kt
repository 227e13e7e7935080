package app.exam

import app.data.ExamSessionEntity

private suspend fun ComposeRepository.loadAttemptsCoroutine(session: ExamSessionEntity) {
    currentTaskId = session.id
    val attempts = statsDao.loadScoredItems(session.id).sortedBy { it.orderIndex }
    val orderedIds = attempts.map { it.taskId }
    val loadedTasks = taskDao.loadTasksByIds(orderedIds)
    val taskMap = loadedTasks.associateBy { it.taskID }
    // Reorders the loaded tasks by orderIndex and drops any id with no loaded task.
    val orderedTasks = orderedIds.mapNotNull { taskMap[it] }
    mutableStateFlow.value = orderedTasks

    // Resumes at the first unanswered task. If every task is answered, it falls back to the first
    // one, and with no attempts the position is null.
    val incompleteAttempt = attempts.firstOrNull { it.answer == null } ?: attempts.firstOrNull()
    setCurrentPosition(incompleteAttempt?.taskId?.toLong())
}
