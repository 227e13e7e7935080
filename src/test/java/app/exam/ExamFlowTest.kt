/*
 * Drives the exam logic through ExamViewModel without the UI. The @Before step seeds three tasks,
 * one in each of blocks 1 to 3, and builds the view model over the content DAO and the statistics
 * DAO. The test starts an exam and answers it, re-enters to reach the unfinished-session prompt,
 * and dismisses that prompt to start another session. It then checks the answers through the
 * JavaScript bridge and stores the results. Work queued on the main looper runs only when until()
 * idles that looper, so every state change is awaited through it.
 */
package app.exam

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.TaskEntity
import com.example.mathup.data.stats.StatsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Three tasks in blocks 1-3 of the content tables; the exam runs through its view model. */
@RunWith(RobolectricTestRunner::class)
class ExamFlowTest {
    private lateinit var vm: ExamViewModel

    @Before fun seed() = runBlocking {
        MathUpDatabase.instance = null
        StatsDatabase.instance = null
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val db = MathUpDatabase.getDatabase(context)
        (1..3).forEach { db.openHelper.writableDatabase.execSQL("INSERT INTO QuestionBlockEntity VALUES ($it, 'Блок', NULL, NULL)") }
        // Task 100 + n goes to block n, so each block holds exactly one task.
        db.getMathUpDao().insertTasks((1..3).map { TaskEntity(100 + it, "Условие $it", null, "$it", null, null, it) })
        vm = ExamViewModel(db.getMathUpDao(), StatsDatabase.getDatabase(context).statsDao())
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s). Each round first runs the tasks queued on
     * the main looper and then checks the condition; error() fails the test if the condition never
     * holds.
     */
    private fun until(condition: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return; Thread.sleep(50) }
        error("condition not met")
    }

    /**
     * Reads the current session's task rows in exam order; the !! fails if no session has started
     * yet.
     */
    private fun rows() = runBlocking { vm.statsDao.getTasksForExam(vm.currentSessionId!!).sortedBy { it.orderIndex } }

    @Test fun newExamAnswerContinueAndCheck() {
        val checked = mutableStateOf(false); val sessionId = mutableStateOf<Long?>(null); val saved = mutableStateOf(false)
        // No session is stored yet, so this call must lead to a new exam; the selected task and
        // the rows are awaited below.
        runBlocking { checkUnfinishedSession(vm, "База", checked, vm.statsDao, sessionId, saved) }
        until { vm.selectedTaskId != null }
        assertEquals(listOf(101, 102, 103), rows().map { it.taskId })
        assertEquals(101L, vm.selectedTaskId)

        // Submitting moves the selection to the next task and stores the answer on the row with
        // orderIndex 0.
        vm.submitAnswer("1")
        until { vm.selectedTaskId == 102L }
        assertEquals("1", rows()[0].userAnswer)

        // Entering again finds the unfinished session; "Нет" ends it and starts a new one.
        val first = vm.currentSessionId
        // A new "checked" state is passed in. The stored session is reported through "saved" and
        // "sessionId" rather than a new session being created.
        runBlocking { checkUnfinishedSession(vm, "База", mutableStateOf(false), vm.statsDao, sessionId, saved) }
        assertEquals(true, saved.value); assertEquals(first, sessionId.value)
        DismissAndLaunchAction(vm, "База", saved, 0).invoke()
        until { vm.currentSessionId != first && vm.currentSessionId != null }
        assertEquals(vm.currentSessionId, runBlocking { vm.statsDao.getUnfinishedSession("База") }?.sessionId)

        // Checking: the page answers through the bridge, the results are stored with the score.
        vm.submitAnswer("1"); until { vm.selectedTaskId == 102L }
        vm.submitAnswer("7"); until { vm.selectedTaskId == 103L }
        // Builds one check item per task of the session. Only the first two items get a verdict,
        // so the third row keeps isCorrect null.
        val items = runBlocking { buildAnswerChecksCoroutine(vm, vm.currentSessionId!!) }
        val results = mutableListOf<Pair<Int, Boolean>>()
        // Each bridge reports its item's task id and the posted verdict into results: "true" for
        // the first item and "false" for the second.
        items.take(2).forEachIndexed { i, item -> OblaRenJsBridge(item, mutableStateOf(false)) { id, ok -> results += id!! to ok }.postMessage(if (i == 0) "true" else "false") }
        // Stores the verdicts on the rows, and the number of true verdicts, 1 here, as the
        // session's count of correct answers.
        runBlocking { checkAnswersCoroutine(vm, results) }
        assertEquals(listOf(true, false, null), rows().map { it.isCorrect })
        assertEquals(1, runBlocking { vm.statsDao.getUnfinishedSession("База") }?.correctAnswersCount)
    }
}
