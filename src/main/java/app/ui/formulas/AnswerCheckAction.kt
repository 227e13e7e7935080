/*
 * Handles an answer submission as a no-argument callback. It marks the round answered. When an
 * option was selected, it compares that id with the current formula's id, shows the feedback
 * overlay and updates the streak and milestone text. It then launches a stats write on the IO
 * dispatcher and a delayed reset that loads the next round.
 */
package app.ui.formulas

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.db.StatsDao
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.FormulaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnswerCheckAction(val scope: CoroutineScope, val answered: MutableState<Boolean>, val selectedId: MutableState<Int?>, val formula: MutableState<FormulaEntity?>, val feedbackCorrect: MutableState<Boolean?>, val overlayVisible: MutableState<Boolean>, val streak: MutableIntState, val milestone: MutableState<String?>, val milestoneCount: MutableState<String?>, val statsDao: StatsDao, val database: MathUpDatabase, val formulas: MutableState<List<FormulaEntity>>) : () -> Unit {
    override fun invoke() {
        // Set even with no selection, in which case answered stays true while the overlay and
        // streak are left unchanged and no reset is launched.
        answered.value = true
        val correct: Boolean = selectedId.value == formula.value?.formulaID
        if (selectedId.value != null) {
            feedbackCorrect.value = correct
            overlayVisible.value = true
            // A wrong answer resets the streak to 0. For example, streak 4 plus a correct answer
            // gives 5, which selects the first milestone message.
            val nextStreak: Int = if (correct) streak.intValue + 1 else 0
            streak.intValue = nextStreak
            val status: String? = when (streak.intValue) {
                5 -> "🎯 Отличное начало!"
                10 -> "🔥 Так держать!"
                20 -> "🌟 Ты супер!"
                35 -> "🚀 Невероятно!"
                50 -> "🧠 Ты гений!"
                else -> null
            }
            milestone.value = status
            milestoneCount.value = if (milestone.value != null) "${streak.intValue} правильных подряд" else null
            scope.launch(Dispatchers.IO) {
                StreakUpdateCoroutine(statsDao, correct, formula).run()
            }
            scope.launch {
                ResetFeedbackCoroutine(
                    overlayVisible,
                    answered,
                    selectedId,
                    scope,
                    database,
                    formulas,
                    formula
                ).run()
            }
        }
    }
}
