/*
 * Records one answer's outcome in the per-formula stats. It first reads the result row for the
 * formula id. If none exists, it writes a new FormulaResult holding a single correct or incorrect
 * count; otherwise it runs one of two queries chosen by correctness.
 */
package app.ui.formulas

import androidx.compose.runtime.MutableState
import androidx.room.util.performSuspending
import com.example.mathup.data.local.entities.FormulaEntity
import progress.FormulaResult
import app.db.StatsDao
import app.db.queries.ScreenLambda
import app.db.RoomQueryFunction2

class StreakUpdateCoroutine(val statsDao: StatsDao, val correct: Boolean, val formula: MutableState<FormulaEntity?>) {
    suspend fun run() {
        // Requires an asked formula when run starts. The stats row is keyed by its id.
        val formulaId: Int = formula.value!!.formulaID
        val entity: FormulaResult? = performSuspending(statsDao.__db, true, false, RoomQueryFunction2(formulaId, 5)) as FormulaResult?
        val correctInc: Int = if (correct) 1 else 0
        val incorrectInc: Int = if (correct) 0 else 1
        if (entity == null) {
            performSuspending(statsDao.__db, false, true, ScreenLambda(5, statsDao, FormulaResult(formulaId, correctInc, incorrectInc)))
        } else if (correct) {
            performSuspending(statsDao.__db, false, true, RoomQueryFunction2(formulaId, 6))
        } else {
            performSuspending(statsDao.__db, false, true, RoomQueryFunction2(formulaId, 4))
        }
    }

}
