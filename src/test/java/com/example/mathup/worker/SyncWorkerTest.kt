/*
 * Runs SyncWorker twice against a stub store file holding one block, two tasks, one step and one
 * formula. After each run it checks that the content tables hold exactly those rows, so a rerun
 * neither fails nor duplicates. The Firestore property and the MathUpDatabase singleton are reset
 * after the test.
 */
package com.example.mathup.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.example.mathup.data.local.db.MathUpDatabase
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    @After
    fun close() {
        // Clearing the property and closing and nulling the singleton keep this store and database
        // from leaking into other tests.
        System.clearProperty(FirebaseFirestore.DATA_FILE_PROPERTY)
        MathUpDatabase.instance?.close()
        MathUpDatabase.instance = null
    }

    @Test
    fun syncFillsTheContentTablesAndARerunAddsNoRows() = runBlocking {
        val data = File.createTempFile("firestore", ".json")
        data.writeText("""{
          "QuestionBlockEntity": {"b1": {"blockID": 1, "name": "Углы", "videoLink": "v"}},
          "TaskEntity": {"t1": {"taskID": 10, "description": "d", "answer": "5", "blockOwnerID": 1},
                         "t2": {"taskID": 11, "answer": "6", "blockOwnerID": 1}},
          "StepEntity": {"s1": {"stepID": 100, "stepDescription": "s", "taskOwnerID": 10}},
          "FormulaEntity": {"f1": {"formulaID": 7, "name": "S", "formula": "ab", "blockOwnerID": 1}}
        }""")
        System.setProperty(FirebaseFirestore.DATA_FILE_PROPERTY, data.path)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val dao = MathUpDatabase.getDatabase(context).getMathUpDao()

        // Each pass builds a new worker. The second pass must see the same counts as the first, so
        // rerunning adds no rows.
        repeat(2) {
            val worker = TestListenableWorkerBuilder<SyncWorker>(context).build()
            assertEquals(ListenableWorker.Result.success(), worker.doWork())
            assertEquals("Углы", dao.getBlockById(1)?.name)
            // Sorting makes the check independent of insert order.
            assertEquals(listOf(10, 11), dao.getTasksByBlockOwner(1).map { it.taskID }.sorted())
            assertEquals(1, dao.getStepsByTask(10).size)
            assertEquals(1, dao.getAllFormulas().size)
        }
    }
}
