/*
 * Runs the formula quiz of MainActivity with two formulas in one block. Each round shows a
 * formula's name with both formulas' texts as choices. answer() finds which name is shown, picks
 * the matching or the other text, and waits for the verdict. The first test checks the streak
 * message and the per-formula counts stored in the statistics database. The second checks that
 * skipping loads a round from the table's current rows.
 */
package app.ui.formulas

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.AppStart
import app.open
import com.example.mathup.MainActivity
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.stats.StatsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormulaQuizTest {
    @get:Rule(order = 0) val start = AppStart {
        sql.execSQL("INSERT INTO QuestionBlockEntity (blockID, name) VALUES (1, 'A')")
        sql.execSQL("INSERT INTO FormulaEntity VALUES (1, 'Площадь круга', 'S=πr²', 1), (2, 'Теорема Пифагора', 'c²=a²+b²', 1)")
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private val formulas = mapOf(1 to ("Площадь круга" to "S=πr²"), 2 to ("Теорема Пифагора" to "c²=a²+b²"))
    /**
     * Has no backing field, so the AppStart lambda above can call it and each call asks for the
     * current database.
     */
    private val sql get() = MathUpDatabase.getDatabase(ApplicationProvider.getApplicationContext()).openHelper.writableDatabase

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Waits for a round, answers it right or wrong; returns the id asked. */
    private fun answer(right: Boolean): Int {
        // A new round is ready once no verdict is shown and one of the formula names is.
        rule.waitUntil(5000) { !shown("Правильно!") && !shown("Неправильно") && formulas.values.any { shown(it.first) } }
        val asked = formulas.keys.first { shown(formulas.getValue(it).first) }
        // With ids 1 and 2, 3 - asked is the other formula, whose text is the wrong choice.
        rule.onNodeWithText(formulas.getValue(if (right) asked else 3 - asked).second).performClick()
        rule.onNodeWithText("Ответить").performClick()
        rule.waitUntil(5000) { shown(if (right) "Правильно!" else "Неправильно") }
        return asked
    }

    @Test
    fun answersCountPerAskedFormulaAndDriveTheStreak() {
        rule.open("Формулы")
        repeat(4) { answer(true) }
        val missed = answer(false)
        answer(true)
        // After 4 right answers, a miss and 1 right answer, the run is only 1, so no streak
        // message is shown; 4 more right answers make 5 in a row.
        assertEquals(false, shown("5 правильных подряд"))
        repeat(4) { answer(true) }
        rule.onNodeWithText("🎯 Отличное начало!").assertExists()
        rule.onNodeWithText("5 правильных подряд").assertExists()
        val results = runBlocking { StatsDatabase.getDatabase(ApplicationProvider.getApplicationContext()).statsDao().getFormulaResults() }
        // Nine right answers in total, split between the formulas in whatever order they were
        // asked.
        assertEquals(9, results.sumOf { it.correctCount })
        assertEquals(1, results.single { it.formulaID == missed }.wrongCount)
        // The other formula has no wrong answers; filtering and summing gives 0 even if it has no
        // row at all.
        assertEquals(0, results.filter { it.formulaID == 3 - missed }.sumOf { it.wrongCount })
    }

    @Test
    fun skipLoadsAnotherRound() {
        // With only formula 1 left, the first round must ask for it.
        sql.execSQL("DELETE FROM FormulaEntity WHERE formulaID = 2")
        rule.open("Формулы")
        rule.waitUntil(5000) { shown("Площадь круга") }
        // Swapping the rows after the round is shown means the round that follows the skip can
        // only ask for formula 2.
        sql.execSQL("INSERT INTO FormulaEntity VALUES (2, 'Теорема Пифагора', 'c²=a²+b²', 1)")
        sql.execSQL("DELETE FROM FormulaEntity WHERE formulaID = 1")
        rule.onNodeWithText("Вернуться к ней позже").performClick()
        rule.waitUntil(5000) { shown("Теорема Пифагора") }
    }
}
