package app.exam

private suspend fun ComposeRepository.selectTaskCoroutine(
    sessionId: Long,
    position: Int,
    typeTest: String?
) {
    // Save before reloading so the reload already counts this answer as given.
    statsDao.saveAnswer(sessionId, position, typeTest)
    val attempts = statsDao.loadScoredItems(sessionId).sortedBy { it.orderIndex }
    // First unanswered task, or none
    val targetTaskId =
        attempts.firstOrNull { it.answer == null }?.taskId?.toLong()
    setCurrentPosition(targetTaskId)
}
