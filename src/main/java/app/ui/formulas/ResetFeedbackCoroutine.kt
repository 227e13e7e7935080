/*
 * Waits 1.5 seconds, then hides the feedback overlay and clears the answered flag and the
 * selection. It then launches LoadRoundCoroutine in the given scope.
 */
package app.ui.formulas

import androidx.compose.runtime.MutableState
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.FormulaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResetFeedbackCoroutine(val overlayVisible: MutableState<Boolean>, val answered: MutableState<Boolean>, val selectedId: MutableState<Int?>, val scope: CoroutineScope, val database: MathUpDatabase, val formulas: MutableState<List<FormulaEntity>>, val formula: MutableState<FormulaEntity?>) {
    suspend fun run() {
        // The pause keeps the overlay on screen. If the scope is cancelled during the delay, none
        // of the resets below run.
        delay(timeMillis = 1500L)
        overlayVisible.value = false
        answered.value = false
        selectedId.value = null
        // LoadRoundCoroutine is launched separately, so run finishes without waiting for it.
        scope.launch {
            LoadRoundCoroutine(database, formulas, formula).run()
        }
    }

}
