package app.exam

internal suspend fun ExamViewModel.selectTaskCoroutine(
    sessionId: Long,
    position: Int,
    typeTest: String?
) {
    // Save before reloading so the reload already counts this answer as given.
    statsDao.saveAnswer(sessionId, position, typeTest)
    val attempts = statsDao.getTasksForExam(sessionId).sortedBy { it.orderIndex }
    // First unanswered task, or none
    val targetTaskId =
        attempts.firstOrNull { it.userAnswer == null }?.taskId?.toLong()
    currentPosition = targetTaskId
}
