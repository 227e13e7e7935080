/*
 * Opens navigation routes directly on MainActivity's graph, using the controller that rule.graph
 * returns. The AppStart rule stores two blocks with one formula each, so the formula detail of
 * block 1 can be shown to leave out block 2's formula. Back navigation must then return to the
 * "Подготовка" screen.
 */
package app.navigation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.AppStart
import app.back
import app.graph
import app.waitFor
import app.webPages
import com.example.mathup.MainActivity
import com.example.mathup.data.local.db.MathUpDatabase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Routes of the graph that no screen navigates to (formulasDetail, settings, test), opened on MainActivity's
 * graph with a NavHostController the test holds.
 */
@RunWith(RobolectricTestRunner::class)
class GraphRoutesTest {
    @get:Rule(order = 0) val start = AppStart {
        val sql = MathUpDatabase.getDatabase(it).openHelper.writableDatabase
        sql.execSQL("INSERT INTO QuestionBlockEntity (blockID, name) VALUES (1, 'A'), (2, 'B')")
        sql.execSQL("INSERT INTO FormulaEntity VALUES (1, 'Площадь круга', 'S=\\pi r^2', 1), (2, 'Теорема Пифагора', 'c^2=a^2+b^2', 2)")
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private fun graph() = rule.graph("Подготовка")

    @Test fun formulasDetailTableHoldsTheBlocksFormulasOnly() {
        val nav = graph()
        // The route carries block id 1 and the level. navigate runs on the UI thread because a
        // NavController must be used on the main thread.
        rule.runOnUiThread { nav.navigate("formulasDetail/1/Профиль") }
        // The detail is rendered into a web page. Its HTML table must hold block 1's formula with
        // its LaTeX text unchanged, and nothing from block 2.
        rule.waitUntil(5000) { rule.webPages().any { "<table>" in it } }
        val page = rule.webPages().first { "<table>" in it }
        assertTrue(page.contains("Площадь круга") && page.contains("S=\\pi r^2"))
        assertFalse(page.contains("Теорема Пифагора"))
        rule.back()
        rule.waitFor("Подготовка")
    }

    @Test fun settingsAndTestRoutesOpen() {
        val nav = graph()
        rule.runOnUiThread { nav.navigate("settings") }
        rule.waitFor("Выход")
        rule.runOnUiThread { nav.navigate("test") }
        rule.onNodeWithText("Test").assertExists()
    }
}
