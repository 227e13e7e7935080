/*
 * Tests QuestionStateLoader on its own. The loader reads a block from the MathUpDatabase singleton
 * and writes the block's name and material into the two states it is given. A stored block gives
 * its own values, while a missing id gives a fallback name built from the id and a fixed not-found
 * paragraph.
 */
package app.question

import androidx.compose.runtime.mutableStateOf
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import app.db.queries.MultiEntityInsertAdapter
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.QuestionBlockEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReferenceLoaderTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After fun close() {
        MathUpDatabase.instance?.close()
        MathUpDatabase.instance = null
    }

    /**
     * Runs load() to completion before reading both states, so the pair holds exactly what load
     * wrote.
     */
    private fun load(blockId: Long): Pair<String, String> = runBlocking {
        val name = mutableStateOf(""); val material = mutableStateOf("")
        QuestionStateLoader(context, blockId, name, material).load()
        name.value to material.value
    }

    @Test fun knownBlockGivesItsNameAndMaterial() = runBlocking {
        val dao = MathUpDatabase.getDatabase(context).getMathUpDao()
        performSuspending(dao.__db, false, true) {
            (dao.__insertAdapterOfQuestionBlockEntity as MultiEntityInsertAdapter).insert(it, listOf(QuestionBlockEntity(3, "Углы", null, "<p>Сумма углов</p>")))
        }
        assertEquals("Углы" to "<p>Сумма углов</p>", load(3))
    }

    @Test fun unknownBlockGivesTheFallBacks() {
        assertEquals("Задание 99" to "<p>Материал не найден</p>", load(99))
    }
}
