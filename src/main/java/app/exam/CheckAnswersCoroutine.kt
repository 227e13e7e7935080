/*
 * Saves graded results for the current session with one updateAnswer per task, then stores the
 * number of correct ones as the score.
 */
package app.exam

import android.util.Log

suspend fun checkAnswersCoroutine(
    viewModel: ExamViewModel,
    result: List<Pair<Int, Boolean>>
) {
    // With no session, nothing is written.
    val sessionId = viewModel.currentSessionId ?: return

    result.forEach { (taskId, isCorrect) ->
        viewModel.statsDao.updateAnswer(sessionId, isCorrect, taskId)
        Log.d("FinalCheck", "💾 taskId=$taskId → isCorrect=$isCorrect")
    }

    val total = result.size
    // For example, [(3,true),(5,false),(7,true)] gives correct 2 and total 3; an empty list stores
    // 0.
    val correct = result.count { it.second }
    viewModel.statsDao.updateScore(correct, sessionId)

    Log.d("FinalCheck", "🎓 Экзамен завершён. Правильных ответов: $correct из $total")
}
