package app.database

import androidx.room.util.performSuspending
import app.db.queries.FormulaMarathonDatabase_clearAll
import app.db.queries.ScreenLambda
import com.example.mathup.data.characters.GameDatabase
import com.example.mathup.data.characters.entities.MathCharacterEntity

class DatabaseSeedTask(
    private val database: GameDatabase,
    private val entries: List<MathCharacterEntity>
) {

    suspend fun run() {
        // Both blocks run as separate write transactions, and the second one only starts once the
        // first has finished.
        val dao = database.getCharacterDao()
        performSuspending(dao.__db, false, true, FormulaMarathonDatabase_clearAll)
        performSuspending(dao.__db, false, true, ScreenLambda(0, dao, entries))
    }
}
