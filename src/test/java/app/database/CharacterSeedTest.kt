/*
 * Checks that the characters table is filled on the first open of the database: the test waits on
 * the DAO's flow until it emits a non-empty list, then checks the ids and one name. A 5 s timeout
 * fails the test rather than letting it hang if no rows appear.
 */
package app.database

import androidx.test.core.app.ApplicationProvider
import com.example.mathup.data.characters.GameDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CharacterSeedTest {
    @Test
    fun firstOpenSeedsTheShippedCharacters() = runBlocking {
        val dao = GameDatabase.getDatabase(ApplicationProvider.getApplicationContext()).getCharacterDao()
        // The seed starts when the first query creates the file; the table's flow then gives the characters.
        val characters = withTimeout(5000) { dao.getAll().first { it.isNotEmpty() } }
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), characters.map { it.id }.sorted())
        assertEquals("Пифагор", characters.first { it.id == 1L }.name)
        // Closed and then cleared so that the singleton does not keep a closed database for the
        // tests that run after this one.
        GameDatabase.INSTANCE?.close()
        GameDatabase.INSTANCE = null
    }
}
