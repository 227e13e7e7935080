/*
 * Checks that StreakUpdateCoroutine records each answer in the stats database. The first answer
 * for a formula adds its row, later answers add to that row's counts, and the global accuracy
 * covers every answer given.
 */
package app.ui.formulas

import com.example.mathup.data.local.entities.FormulaEntity
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.example.mathup.data.stats.StatsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import progress.FormulaResult

@RunWith(RobolectricTestRunner::class)
class StreakUpdateTest {
    @After
    fun close() {
        // StatsDatabase is a singleton, so closing it and nulling instance makes the next test's
        // getDatabase build a new database instead of reusing a closed handle.
        StatsDatabase.instance?.close()
        StatsDatabase.instance = null
    }

    @Test
    fun firstAnswerInsertsTheCountsAndLaterOnesIncrementThem() = runBlocking {
        val dao = StatsDatabase.getDatabase(ApplicationProvider.getApplicationContext()).statsDao()
        StreakUpdateCoroutine(dao, true, mutableStateOf<FormulaEntity?>(FormulaEntity(7, null, null, 1))).run()
        StreakUpdateCoroutine(dao, true, mutableStateOf<FormulaEntity?>(FormulaEntity(7, null, null, 1))).run()
        StreakUpdateCoroutine(dao, false, mutableStateOf<FormulaEntity?>(FormulaEntity(7, null, null, 1))).run()
        StreakUpdateCoroutine(dao, false, mutableStateOf<FormulaEntity?>(FormulaEntity(8, null, null, 1))).run()
        // Formula 7 got two true answers and one false, and formula 8 got one false, which gives
        // rows (7, 2, 1) and (8, 0, 1). Sorting by formulaID makes the check independent of row
        // order.
        assertEquals(listOf(FormulaResult(7, 2, 1), FormulaResult(8, 0, 1)), dao.getFormulaResults().sortedBy { it.formulaID })
        // Two true answers out of four gives 0.5.
        assertEquals(0.5f, dao.getGlobalAccuracy(), 1e-6f)
    }
}
