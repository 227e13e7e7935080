/*
 * Runs one round trip of content writes and reads against two DAO objects, so both must answer the
 * same queries. One DAO is built over an AppDatabase file and the other comes from the
 * MathUpDatabase singleton. Question blocks go in through the DAO's insert adapter inside a
 * performSuspending write call; tasks, steps and formulas go through the DAO's own insert methods.
 * Each query's result is then compared with what was written, and the @After hook closes both
 * databases and clears the singleton.
 */
package app.db

import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import app.db.queries.MultiEntityInsertAdapter
import com.example.mathup.data.local.db.AppDatabase
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.FormulaEntity
import com.example.mathup.data.local.entities.QuestionBlockEntity
import com.example.mathup.data.local.entities.StepEntity
import com.example.mathup.data.local.entities.TaskEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentDaoTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * JUnit creates a new class instance for each test, so each test gets a new Room database
     * object, which close() releases afterwards.
     */
    private val appDb = Room.databaseBuilder(context, AppDatabase::class.java, "app_database").build()

    @After
    fun close() {
        appDb.close()
        MathUpDatabase.instance?.close()
        MathUpDatabase.instance = null
    }

    /** Both DAO kinds: kind 0 (AppDatabase, InsertFunction) and the app's kind 1 (MathUpDatabase, InsertAction). */
    @Test
    fun tasksStepsFormulasAndBlocksRoundTrip() = runBlocking {
        for (dao in listOf(TaskStepDao(appDb, 0), MathUpDatabase.getDatabase(context).getMathUpDao())) {
            // Blocks go in first so the tasks below have blocks 1 and 2 to point at through their
            // last field.
            performSuspending(dao.__db, false, true) {
                (dao.__insertAdapterOfQuestionBlockEntity as MultiEntityInsertAdapter).insert(it, listOf(
                    QuestionBlockEntity(1, "Углы", null, "ref"), QuestionBlockEntity(2, "Площади", null, null)))
            }
            dao.insertTasks(listOf(
                TaskEntity(10, "a", null, "5", null, null, 1),
                TaskEntity(20, "b", null, "6", null, null, 1),
                TaskEntity(30, "c", null, "7", null, null, 2)))
            // Steps are inserted in reverse id order; the check below expects "first" before
            // "second", so getStepsByTask must return them ordered rather than in insertion order.
            dao.insertSteps(listOf(StepEntity(2, "v", "second", null, 10), StepEntity(1, "v", "first", null, 10)))
            dao.insertFormulas(listOf(FormulaEntity(7, "S", "ab", 2)))

            // Block 1 owns tasks 10 and 20, and task 30 belongs to block 2. The results are
            // sorted, so the query's row order is not part of the check.
            assertEquals(listOf(10, 20), dao.getTasksByBlockOwner(1).map { it.taskID }.sorted())
            // The ids are passed as 30 then 10; sorting the result makes the check independent of
            // both the argument order and the row order.
            assertEquals(listOf(10, 30), dao.getTasksByIds(listOf(30, 10)).map { it.taskID }.sorted())
            assertEquals(listOf("first", "second"), dao.getStepsByTask(10).map { it.stepDescription })
            assertEquals("ref", dao.getBlockById(1)?.referenceMaterial)
            assertEquals(listOf(FormulaEntity(7, "S", "ab", 2)), dao.getAllFormulas())
            // Reads the formulas again through a RoomQueryFunction run as a read (true, false).
            // Its second argument differs by DAO kind, 0 for kind 0 and 2 otherwise, and both runs
            // must return the one stored formula.
            val byBlock = performSuspending(dao.__db, true, false, RoomQueryFunction(2, if (dao.kind == 0) 0 else 2))
            assertEquals(listOf(FormulaEntity(7, "S", "ab", 2)), byBlock)
        }
    }
}
