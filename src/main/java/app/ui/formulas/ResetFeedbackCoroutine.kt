package app.ui.formulas

import androidx.compose.runtime.MutableState
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.FormulaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResetFeedbackCoroutine(val feedbackState: MutableState<Boolean>, val formulaId: MutableState<Boolean>, val selectedState: MutableState<Int?>, val scope: CoroutineScope, val database: MathUpDatabase, val answerState: MutableState<List<FormulaEntity>>, val formulaState: MutableState<FormulaEntity?>) {
    suspend fun run() {
        // Feedback stays visible for 1.5 s before flags and selection are cleared.
        delay(timeMillis = 1500L)
        feedbackState.value = false
        formulaId.value = false
        selectedState.value = null
        // FormulaRow is launched separately, so run finishes without waiting for it.
        scope.launch {
            FormulaRow(database, answerState, formulaState).run()
        }
    }

}
