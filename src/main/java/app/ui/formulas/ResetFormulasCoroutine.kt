/*
 * A callable object that starts LoadRoundCoroutine in the given scope, passing the shared
 * database, formulas and formula state.
 */
package app.ui.formulas

import androidx.compose.runtime.MutableState
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.FormulaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResetFormulasCoroutine(val scope: CoroutineScope, val database: MathUpDatabase, val formulas: MutableState<List<FormulaEntity>>, val formula: MutableState<FormulaEntity?>) {
    operator fun invoke() {
        // Returns immediately. LoadRoundCoroutine runs later in the scope, not before invoke returns.
        scope.launch {
            LoadRoundCoroutine(database, formulas, formula).run()
        }
    }

}
