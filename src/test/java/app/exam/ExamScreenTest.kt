/*
 * Runs the exam screen of MainActivity for the level "База" with Compose UI tests under
 * Robolectric. The AppStart rule, ordered before the activity rule, seeds three tasks in blocks 1
 * to 3. The tests open the exam from its home card and compare what the screen shows with the rows
 * of the statistics database. They cover a full exam with answer checking, resuming or ending an
 * unfinished session, the countdown, and keeping the chosen level.
 */
package app.exam

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.AppStart
import app.open
import app.webViews
import com.example.mathup.MainActivity
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.TaskEntity
import com.example.mathup.data.stats.StatsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import progress.ExamSessionEntity
import progress.ExamTask

/** Three tasks in blocks 1-3 of the content tables; the exam screen of "База" hosted directly. */
@RunWith(RobolectricTestRunner::class)
class ExamScreenTest {
    @get:Rule(order = 0) val start = AppStart { context ->
        val db = MathUpDatabase.getDatabase(context)
        (1..3).forEach { db.openHelper.writableDatabase.execSQL("INSERT INTO QuestionBlockEntity VALUES ($it, 'Блок', NULL, NULL)") }
        db.getMathUpDao().insertTasks((1..3).map { TaskEntity(100 + it, "Условие $it", null, "$it", null, null, it) })
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Lazy, so the statistics database is first opened when a test body needs it, after both rules
     * have run.
     */
    private val stats by lazy { StatsDatabase.getDatabase(context).statsDao() }

    /** The home card "Экзамен" at the default level "База". */
    private fun open() = rule.open("Экзамен")
    /**
     * Waits up to 10 s for any node whose text contains the given text.
     */
    private fun waitFor(text: String) = rule.waitUntil(10000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Each poll idles the main looper first, so work queued there runs before the condition is
     * read.
     */
    private fun until(condition: () -> Boolean) = rule.waitUntil(10000) { shadowOf(android.os.Looper.getMainLooper()).idle(); condition() }
    private fun session() = runBlocking { stats.getUnfinishedSession("База") }
    /**
     * Reads the score with raw SQL by id, because once the exam ends session() is expected to
     * return null and can no longer supply it.
     */
    private fun score(id: Long) = StatsDatabase.getDatabase(context).openHelper.readableDatabase
        .query("SELECT correctAnswersCount FROM ExamSessionEntity WHERE sessionId = $id").use { it.moveToFirst(); it.getInt(0) }
    private fun rows(id: Long) = runBlocking { stats.getTasksForExam(id).sortedBy { it.orderIndex } }
    /**
     * Taps a key, then the answer button, scrolling each node into view first.
     */
    private fun answer(key: String) {
        rule.onNodeWithText(key).performScrollTo().performClick()
        rule.onNodeWithText("ОТВЕТИТЬ").performScrollTo().performClick()
    }

    @Test fun newExamAnswersMenuCheckAndSummary() {
        open()
        waitFor("Задание 1 из 3"); rule.onNodeWithText("Условие 1").assertExists()
        // The session that opening the screen created. Its id keeps working for rows() and score()
        // after the exam is finished.
        val id = session()!!.sessionId
        assertEquals(listOf(101, 102, 103), rows(id).map { it.taskId })
        answer("1"); waitFor("Задание 2 из 3")
        assertEquals("1", rows(id)[0].userAnswer)
        rule.onNodeWithContentDescription("Меню").performClick()
        // The side menu marks task 1 as answered. Choosing task 3 skips task 2, which is left
        // without an answer.
        waitFor("Задание 1 ✔"); rule.onNodeWithText("Задание 3").performClick()
        waitFor("Задание 3 из 3")
        answer("7")
        // Finishing starts the checks. The loop below answers them in order, each time first
        // waiting for the progress text with i checks done.
        rule.onNodeWithText("ЗАВЕРШИТЬ").performClick()
        // The page would report through the bridge once math.js compared the answers.
        listOf("true", "false", "false").forEachIndexed { i, ok ->
            waitFor("Проверка ответов: $i из 3")
            (shadowOf(rule.webViews().first()).getJavascriptInterface("OblaRenBridge") as OblaRenJsBridge).postMessage(ok)
        }
        waitFor("Правильных ответов: 1 из 3")
        // Only task 1 is right, so the expected results are true, false, false, with no unfinished
        // session left and a stored score of 1.
        until { rows(id).map { it.isCorrect } == listOf(true, false, false) && session() == null && score(id) == 1 }
    }

    @Test fun reenteringOffersToContinueAndYesResumes() {
        // Stores a session with three tasks in order, only the first answered with "1", before the
        // exam is opened.
        val id = runBlocking {
            stats.saveTestSession(ExamSessionEntity(profile = "База", remainingTimeSeconds = 14100)).also { id ->
                stats.insertItems((1..3).map { ExamTask(0L, id, 100 + it, it - 1, if (it == 1) "1" else null, null) })
            }
        }
        open()
        waitFor("У вас уже начатый экзамен"); rule.onNodeWithText("Да").performClick()
        // Resuming shows the first unanswered task, task 2, and keeps the stored session's id.
        waitFor("Задание 2 из 3"); rule.onNodeWithText("Условие 2").assertExists()
        assertEquals(id, session()!!.sessionId)
    }

    @Test fun noEndsTheUnfinishedExamAndStartsANewOne() {
        // A session with no tasks, stored only so that opening the exam asks whether to continue.
        val old = runBlocking { stats.saveTestSession(ExamSessionEntity(profile = "База", remainingTimeSeconds = 14100)) }
        open()
        waitFor("У вас уже начатый экзамен"); rule.onNodeWithText("Нет").performClick()
        // Waits until the unfinished session has a different id from the old one.
        until { session()?.sessionId?.let { it != old } == true }
        waitFor("Задание 1 из 3")
    }

    @Test fun countdownRunsAndProfileChoiceIsKept() {
        open()
        // 3:55:00 is 14100 s, the same remaining time that the other tests give a stored session.
        waitFor("3:55:00")
        // Advancing the Compose clock by 2.1 s lets the countdown tick twice, so 3:54:58 must
        // appear.
        rule.mainClock.advanceTimeBy(2100)
        waitFor("3:54:58")
        // The title opens the level choice. The picked level must be saved in the app_prefs file
        // under selectedProfile.
        rule.onNodeWithText("Экзамен · База").performClick()
        rule.onNodeWithText("Профиль").performClick()
        waitFor("Экзамен · Профиль")
        assertEquals("Профиль", context.getSharedPreferences("app_prefs", 0).getString("selectedProfile", null))
    }
}
