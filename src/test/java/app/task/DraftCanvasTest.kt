package app.task

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.TaskEntity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The draft canvas ("Черновик") of the task screen. */
@RunWith(RobolectricTestRunner::class)
class DraftCanvasTest {
    @get:Rule(order = 0) val host = app.HostActivityRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test fun draftOpensDrawsAStrokeClearsItAndChangesColour() {
        val db = MathUpDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        db.openHelper.writableDatabase.execSQL("INSERT INTO QuestionBlockEntity VALUES (1, 'Блок', NULL, NULL)")
        val dao = db.getMathUpDao()
        runBlocking { dao.insertTasks(listOf(TaskEntity(101, "Условие", null, "5", null, null, 1))) }
        rule.setContent { PreparationComposables.PreparationScreen(1, "База", {}, dao) }
        rule.waitUntil(5000) { rule.onAllNodes(hasText("Задание 1")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Черновик").performScrollTo().performClick()
        val clear = rule.onNodeWithContentDescription("Filled.Delete").assertIsNotEnabled()
        rule.onNodeWithContentDescription("Черновик").performTouchInput { swipe(center, center + Offset(120f, 60f)) }
        clear.assertIsEnabled().performClick().assertIsNotEnabled()
        rule.onNodeWithText("Чёрный").performClick()
        rule.onNodeWithText("Красный").performClick()
        rule.onNodeWithText("Красный").assertExists()
        rule.onNodeWithText("Чёрный").assertDoesNotExist()
        rule.onNodeWithContentDescription("Filled.Close").performClick()
        rule.onNodeWithContentDescription("Черновик").assertDoesNotExist()
    }
}
