/*
 * Saves an answer, then moves the selection to the lowest-order attempt that is still unanswered.
 */
package app.exam

internal suspend fun ExamViewModel.selectTaskCoroutine(
    sessionId: Long,
    taskId: Int,
    answer: String?
) {
    statsDao.saveAnswer(sessionId, taskId, answer)
    val attempts = statsDao.getTasksForExam(sessionId).sortedBy { it.orderIndex }
    // First unanswered task, or none
    val targetTaskId =
        attempts.firstOrNull { it.userAnswer == null }?.taskId?.toLong()
    // The selection becomes null once every attempt has an answer.
    selectedTaskId = targetTaskId
}
