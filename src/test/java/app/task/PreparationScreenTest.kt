/*
 * Drives the preparation flow of MainActivity from its home card. It covers answering a task right
 * or wrong, resetting progress, picking a task in the side menu, the profile list, and the drawing
 * draft. The AppStart rule stores three tasks of block 1, one step for the second task, a profile
 * task in block 24, and a completed answer for task 101, so opening task 1 shows the second task.
 * Completion is read back from the statistics database, and task text is read from the loaded web
 * pages.
 */
package app.task

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import app.AppStart
import app.chooseLevel
import app.open
import app.webPages
import com.example.mathup.MainActivity
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.StepEntity
import com.example.mathup.data.local.entities.TaskEntity
import com.example.mathup.data.stats.StatsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import progress.SessionAnswer

/** Block 1's three tasks, the first one already completed, and one task of block 24, opened from the home card "Подготовка". */
@RunWith(RobolectricTestRunner::class)
class PreparationScreenTest {
    @get:Rule(order = 0) val start = AppStart { context ->
        val db = MathUpDatabase.getDatabase(context)
        db.openHelper.writableDatabase.execSQL("INSERT INTO QuestionBlockEntity VALUES (1, 'Блок', NULL, NULL), (24, 'Блок 24', NULL, NULL)")
        // Task 100 + n gets the answer text n + 4, so tasks 101 to 103 expect 5, 6 and 7; task 201
        // belongs to block 24.
        db.getMathUpDao().insertTasks((1..3).map { TaskEntity(100 + it, "Условие $it", null, "${it + 4}", null, null, 1) } + TaskEntity(201, "Условие профиля", null, "1", null, null, 24))
        db.getMathUpDao().insertSteps(listOf(StepEntity(1, null, "Шаг решения", null, 102)))
        // The completed answer for task 101 makes task 102 the first uncompleted task of block 1.
        StatsDatabase.getDatabase(context).statsDao().insertAnswer(SessionAnswer(0L, 101L, true, 1L))
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The set of task ids that have a completed answer row.
     */
    private fun completed() = runBlocking { StatsDatabase.getDatabase(rule.activity).statsDao().getCompletedAnswers().map { it.taskId }.toSet() }

    /**
     * Task text is rendered in web pages, so the wait is on page content, not on Compose nodes.
     */
    private fun shows(text: String) = rule.waitUntil(5000) { rule.webPages().any { text in it } }

    private fun openTask(number: Int, expected: String) {
        rule.open("Подготовка")
        rule.open("Задание $number")
        shows(expected)
    }

    /**
     * Each key is tapped in turn to build the answer, and then the answer button submits it.
     */
    private fun answer(vararg keys: String) {
        keys.forEach { rule.onNodeWithText(it).performScrollTo().performClick() }
        rule.onNodeWithText("ОТВЕТИТЬ").performScrollTo().performClick()
    }

    @Test fun rightAnswerCompletesTheFirstUncompletedTaskAndResetClearsIt() {
        openTask(1, "Условие 2")
        // Task 102 expects "6", so this answer is right.
        answer("6")
        rule.onNodeWithText("✅ Правильно!").assertExists()
        rule.waitUntil(5000) { 102L in completed() }
        // After a right answer the stored step of task 102 is shown.
        rule.onNodeWithText("Шаг решения").assertExists()
        rule.onNodeWithText("Сбросить прогресс").performScrollTo().performClick()
        rule.waitUntil(5000) { 102L !in completed() }
    }

    @Test fun wrongAnswerShowsFailureAndRetryClearsTheInput() {
        openTask(1, "Условие 2")
        // The keys build "12", which does not match the expected 6.
        answer("1", "2")
        rule.onNodeWithText("❌ Неправильно").assertExists()
        rule.onNodeWithText("Попробовать ещё раз").performScrollTo().performClick()
        // Retry leaves the answer field empty, so only its label text remains.
        rule.onNodeWithText("Ответ: ").assertExists()
    }

    @Test fun sideMenuPicksATask() {
        openTask(1, "Условие 2")
        rule.onNodeWithContentDescription("Меню").performClick()
        rule.onNodeWithText("Задание 3").performClick()
        shows("Условие 3")
    }

    @Test fun profileListOpensItsBlock() {
        rule.chooseLevel("Профиль")
        // Row 3 of the profile list leads to block 24 and its only task.
        openTask(3, "Условие профиля")
    }

    @Test fun draftOpensDrawsAStrokeClearsItAndChangesColour() {
        openTask(1, "Условие 2")
        rule.onNodeWithText("Черновик").performScrollTo().performClick()
        // Clear starts disabled while the canvas holds no stroke.
        val clear = rule.onNodeWithContentDescription("Filled.Delete").assertIsNotEnabled()
        // A single swipe draws one stroke, which enables Clear; clearing then disables it again.
        rule.onNodeWithContentDescription("Черновик").performTouchInput { swipe(center, center + Offset(120f, 60f)) }
        clear.assertIsEnabled().performClick().assertIsNotEnabled()
        // The colour menu shows only the current colour, so after red is picked the black entry is
        // gone.
        rule.onNodeWithText("Чёрный").performClick()
        rule.onNodeWithText("Красный").performClick()
        rule.onNodeWithText("Красный").assertExists()
        rule.onNodeWithText("Чёрный").assertDoesNotExist()
        rule.onNodeWithContentDescription("Filled.Close").performClick()
        rule.onNodeWithContentDescription("Черновик").assertDoesNotExist()
    }
}
