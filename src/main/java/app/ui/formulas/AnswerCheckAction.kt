package app.ui.formulas

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.db.StatsDao
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.FormulaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnswerCheckAction(val scope: CoroutineScope, val busyState: MutableState<Boolean>, val answerState: MutableState<Int?>, val formula: MutableState<FormulaEntity?>, val streakState: MutableState<Boolean?>, val feedbackState: MutableState<Boolean>, val routineState: MutableIntState, val taskState: MutableState<String?>, val isCorrect: MutableState<String?>, val formulaState: StatsDao, val database: MathUpDatabase, val formulaId: MutableState<List<FormulaEntity>>) : () -> Unit {
    override fun invoke() {
        busyState.value = true
        // Correct only when the chosen answer equals the current formula's formulaID. A null
        // formula never matches a non-null answer.
        val correct: Boolean = answerState.value == formula.value?.formulaID
        // With no answer selected, no feedback, counter or stats change happens.
        if (answerState.value != null) {
            streakState.value = correct
            feedbackState.value = true
            // Counts consecutive correct answers. For example, 4 then a correct answer gives 5,
            // and any wrong answer resets to 0.
            val nextRoutine: Int = if (correct) routineState.intValue + 1 else 0
            routineState.intValue = nextRoutine
            // Only the exact counts 5, 10, 20, 35 and 50 produce a status. Every other count
            // clears it.
            val status: String? = when (routineState.intValue) {
                5 -> "🎯 Отличное начало!"
                10 -> "🔥 Так держать!"
                20 -> "🌟 Ты супер!"
                35 -> "🚀 Невероятно!"
                50 -> "🧠 Ты гений!"
                else -> null
            }
            taskState.value = status
            // The count text appears only alongside a milestone status, for example "5 правильных
            // подряд".
            isCorrect.value = if (taskState.value != null) "${routineState.intValue} правильных подряд" else null
            // Stats are written on IO in parallel with the delayed feedback reset below.
            scope.launch(Dispatchers.IO) {
                StreakUpdateCoroutine(formulaState, correct, formula).run()
            }
            scope.launch {
                ResetFeedbackCoroutine(
                    feedbackState,
                    busyState,
                    answerState,
                    scope,
                    database,
                    formulaId,
                    formula
                ).run()
            }
        }
    }
}
