package app.task

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.StepEntity
import com.example.mathup.data.local.entities.TaskEntity
import com.example.mathup.data.stats.StatsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import progress.SessionAnswer

/** A block of three tasks in the content tables, the first one already completed. */
@RunWith(RobolectricTestRunner::class)
class PreparationScreenTest {
    @get:Rule(order = 0) val host = app.HostActivityRule()
    @get:Rule(order = 1) val rule = createComposeRule()
    private lateinit var dao: app.db.TaskStepDao
    private lateinit var stats: app.db.StatsDao

    @Before fun seed() = runBlocking {
        MathUpDatabase.instance = null
        StatsDatabase.instance = null
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val db = MathUpDatabase.getDatabase(context)
        db.openHelper.writableDatabase.execSQL("INSERT INTO QuestionBlockEntity VALUES (1, 'Блок', NULL, NULL)")
        dao = db.getMathUpDao()
        dao.insertTasks((1..3).map { TaskEntity(100 + it, "Условие $it", null, "${it + 4}", null, null, 1) })
        dao.insertSteps(listOf(StepEntity(1, null, "Шаг решения", null, 102)))
        stats = StatsDatabase.getDatabase(context).statsDao()
        stats.insertAnswer(SessionAnswer(0L, 101L, true, 1L))
        rule.setContent { PreparationComposables.PreparationScreen(1, "База", {}, dao) }
    }

    private fun completed() = runBlocking { stats.getCompletedAnswers().map { it.taskId }.toSet() }

    private fun answer(vararg keys: String) {
        keys.forEach { rule.onNodeWithText(it).performScrollTo().performClick() }
        rule.onNodeWithText("ОТВЕТИТЬ").performScrollTo().performClick()
    }

    @Test fun rightAnswerCompletesTheFirstUncompletedTaskAndResetClearsIt() {
        rule.waitUntil(5000) { rule.onAllNodes(androidx.compose.ui.test.hasText("Условие 2")).fetchSemanticsNodes().isNotEmpty() }
        answer("6")
        rule.onNodeWithText("✅ Правильно!").assertExists()
        rule.waitUntil(5000) { 102L in completed() }
        rule.onNodeWithText("Шаг решения").assertExists()
        rule.onNodeWithText("Сбросить прогресс").performScrollTo().performClick()
        rule.waitUntil(5000) { 102L !in completed() }
    }

    @Test fun wrongAnswerShowsFailureAndRetryClearsTheInput() {
        rule.waitUntil(5000) { rule.onAllNodes(androidx.compose.ui.test.hasText("Условие 2")).fetchSemanticsNodes().isNotEmpty() }
        answer("1", "2")
        rule.onNodeWithText("❌ Неправильно").assertExists()
        rule.onNodeWithText("Попробовать ещё раз").performScrollTo().performClick()
        rule.onNodeWithText("Ответ: ").assertExists()
    }

    @Test fun sideMenuPicksATask() {
        rule.waitUntil(5000) { rule.onAllNodes(androidx.compose.ui.test.hasText("Условие 2")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Меню").performClick()
        rule.onNodeWithText("Задание 3").performClick()
        rule.waitUntil(5000) { rule.onAllNodes(androidx.compose.ui.test.hasText("Условие 3")).fetchSemanticsNodes().isNotEmpty() }
    }
}
