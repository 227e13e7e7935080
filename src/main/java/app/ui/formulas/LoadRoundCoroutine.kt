package app.ui.formulas

import androidx.compose.runtime.MutableState
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.FormulaEntity

/**
 * Loads the next quiz round: one formula from the content tables is asked, and it is shown among
 * up to three others, in random order.
 */
class LoadRoundCoroutine(
    private val database: MathUpDatabase,
    private val formulas: MutableState<List<FormulaEntity>>,
    private val formula: MutableState<FormulaEntity?>
) {
    suspend fun run() {
        val all = database.getMathUpDao().getAllFormulas()
        val asked = all.randomOrNull()
        formula.value = asked
        formulas.value = if (asked == null) emptyList()
        else (all.filter { it.formulaID != asked.formulaID }.shuffled().take(3) + asked).shuffled()
    }
}
