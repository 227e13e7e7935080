/*
 * Exercises the statistics DAO on the StatsDatabase singleton. One test covers an exam session
 * with its ordered tasks, a saved answer, its correctness and the score; the other covers the
 * per-task answers and steps of practice sessions. Rows are inserted through the DAO's insert
 * adapters inside performSuspending write calls, then changed and read through the DAO's own
 * methods. After each test the singleton is closed and cleared.
 */
package app.db

import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import com.example.mathup.data.stats.StatsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import progress.ExamSessionEntity
import progress.ExamTask
import progress.SessionAnswer
import progress.SessionStep

@RunWith(RobolectricTestRunner::class)
class StatsDaoTest {
    /**
     * Evaluated when JUnit creates the instance for each test, which happens after the previous
     * test's close() has cleared the singleton.
     */
    private val dao = StatsDatabase.getDatabase(ApplicationProvider.getApplicationContext()).statsDao()

    @After
    fun close() {
        StatsDatabase.instance?.close()
        StatsDatabase.instance = null
    }

    @Test
    fun examSessionKeepsOrderedTasksAnswersAndScore() = runBlocking {
        val id = performSuspending(dao.__db, false, true) {
            // insertAndReturnId gives the new session's generated key, which is used below as the
            // exam id of every task row.
            dao.examSessionInsertAdapter.insertAndReturnId(it, ExamSessionEntity(profile = "p", remainingTimeSeconds = 14100))
        }
        performSuspending(dao.__db, false, true) {
            // The tasks go in with orderIndex 1 before 0 and id 0L so that keys are generated. The
            // reads below sort by orderIndex, which puts task 20 first.
            dao.examTaskInsertAdapter.insert(it, listOf(ExamTask(0L, id, 30, 1, null, null), ExamTask(0L, id, 20, 0, null, null)))
        }
        dao.saveAnswer(id, 30, "x+1")
        // Rows are matched by session id and task 30, so task 20 keeps a null isCorrect; the
        // assertNull below checks this.
        dao.updateAnswer(id, true, 30)
        dao.updateScore(1, id)
        dao.updateAttemptStatus(id)

        val tasks = dao.getTasksForExam(id).sortedBy { it.orderIndex }
        assertEquals(listOf(20, 30), tasks.map { it.taskId })
        assertEquals(ExamTask(tasks[1].id, id, 30, 1, "x+1", true), tasks[1])
        assertNull(tasks[0].isCorrect)
        assertEquals(1, dao.getTotalTrophies())

        dao.deleteTasksForExam(id)
        assertEquals(emptyList<ExamTask>(), dao.getTasksForExam(id))
    }

    @Test
    fun sessionAnswersAndStepsByTask() = runBlocking {
        performSuspending(dao.__db, false, true) {
            dao.sessionAnswerInsertAdapter.insert(it, listOf(SessionAnswer(0L, 5L, true, 100L)))
            dao.sessionStepInsertAdapter.insert(it, listOf(SessionStep(0L, 5L, 2, false, "x")))
        }
        // Only one answer exists, and it is completed, so both the completed list and the
        // successful count reflect task 5 alone.
        assertEquals(listOf(5L), dao.getCompletedAnswers().map { it.taskId })
        assertEquals(1, dao.getTotalSuccessfulTasksCount())
        assertEquals(100L, dao.getAnswerForTask(5)?.timestamp)
        assertEquals(listOf(2), dao.getStepsForTask(5L).map { it.stepIndex })

        // Deletion is by task id for both tables, so after these two calls neither table holds
        // anything for task 5.
        dao.deleteAnswersForTask(5L)
        dao.deleteStepsForTask(5L)
        assertNull(dao.getAnswerForTask(5))
        assertEquals(emptyList<SessionStep>(), dao.getStepsForTask(5L))
    }
}
