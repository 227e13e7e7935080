package app.task

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.example.mathup.data.local.db.MathUpDatabase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FormulasDetailTest {
    @get:Rule(order = 0) val host = app.HostActivityRule()
    @get:Rule(order = 1) val rule = androidx.compose.ui.test.junit4.createAndroidComposeRule<androidx.activity.ComponentActivity>()


    private fun find(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun tableHoldsTheBlocksFormulasOnly() {
        val sql = MathUpDatabase.getDatabase(ApplicationProvider.getApplicationContext()).openHelper.writableDatabase
        sql.execSQL("INSERT INTO QuestionBlockEntity (blockID, name) VALUES (1, 'A'), (2, 'B')")
        sql.execSQL("INSERT INTO FormulaEntity VALUES (1, 'Площадь круга', 'S=\\pi r^2', 1), (2, 'Теорема Пифагора', 'c^2=a^2+b^2', 2)")
        rule.setContent { FormulaRow.Screen(1L, "Профиль", {}) }
        var page = ""
        rule.waitUntil(5000) {
            page = find(rule.activity.window.decorView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } ?: ""
            page.contains("<table>")
        }
        assertTrue(page.contains("Площадь круга") && page.contains("S=\\pi r^2"))
        assertFalse(page.contains("Теорема Пифагора"))
    }
}
