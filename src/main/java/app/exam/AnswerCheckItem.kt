/*
 * Holds one task's answer pair; buildAnswerChecksCoroutine always leaves isCorrect null.
 */
package app.exam

data class AnswerCheckItem(
    val taskId: Int,
    val userAnswer: String,
    val correctAnswer: String,
    val isCorrect: Boolean?
)
