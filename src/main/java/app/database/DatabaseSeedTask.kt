package app.database

import androidx.room.util.DBUtil
import app.db.queries.ScreenLambda
import app.db.queries.StatementRunner
import com.example.mathup.data.characters.GameDatabase

class DatabaseSeedTask(
    private val database: GameDatabase,
    private val entries: List<AppDatabaseBuilder.SeedEntry>
) {

    suspend fun run() {
        // Both blocks run as separate write transactions, and the second one only starts once the
        // first has finished.
        val dao = database.characterDao()
        DBUtil.performSuspending(dao.db, false, true, ScreenLambda(0))
        DBUtil.performSuspending(dao.db, false, true, StatementRunner(0, dao, entries))
    }
}
