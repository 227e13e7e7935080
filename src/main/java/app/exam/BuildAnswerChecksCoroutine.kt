/*
 * Builds the answer list for an exam session: it reads the session's tasks, orders them, and pairs
 * each user answer with the stored correct answer.
 */
package app.exam

import android.util.Log

suspend fun buildAnswerChecksCoroutine(
    viewModel: ExamViewModel,
    sessionId: Long
): List<AnswerCheckItem> {
    val examTasks = viewModel.statsDao.getTasksForExam(sessionId)
        .sortedWith(OrderIndexComparator(0))

    // A single batched lookup fetches every referenced task; if a taskID repeats, associateBy
    // keeps the last answer.
    val taskEntities = viewModel.taskDao.getTasksByIds(examTasks.map { it.taskId })
    val taskMap = taskEntities.associateBy({ it.taskID }, { it.answer })

    // Missing user or correct answers show as a dash; order follows OrderIndexComparator.
    return examTasks.map { task ->
        val userAnswer = task.userAnswer ?: "—"
        // A task absent from taskEntities also gets a dash instead of failing.
        val correctAnswer = taskMap[task.taskId] ?: "—"
        Log.d(
            "AnswerCheck",
            "📝 taskId=${task.taskId}, userAnswer=\"$userAnswer\", correctAnswer=\"$correctAnswer\""
        )
        AnswerCheckItem(
            taskId = task.taskId,
            userAnswer = userAnswer,
            correctAnswer = correctAnswer,
            isCorrect = null // пока не оцениваем
        )
    }
}
