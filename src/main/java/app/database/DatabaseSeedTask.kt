/*
 * Seeds a newly created game database with characters parsed from a bundled JSON asset. The Room
 * callback parses the asset on the creating thread, then launches an IO coroutine that passes the
 * list to DatabaseSeedTask, which runs two blocks on the character DAO's database.
 */
package app.database

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.db.queries.FormulaMarathonDatabase_clearAll
import app.db.queries.ScreenLambda
import com.example.mathup.data.characters.GameDatabase
import com.example.mathup.data.characters.entities.MathCharacterEntity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.InputStreamReader

class DatabaseSeedTask(
    private val database: GameDatabase,
    private val entries: List<MathCharacterEntity>
) {

    suspend fun run() {
        val dao = database.getCharacterDao()
        // Each call is its own writable transaction, so the first block commits before
        // ScreenLambda receives the entries.
        performSuspending(dao.__db, false, true, FormulaMarathonDatabase_clearAll)
        performSuspending(dao.__db, false, true, ScreenLambda(0, dao, entries))
    }
}

/**
 * Seeds game_database when Room first creates it, with the characters of assets/characters.json.
 * The seed runs after the open that created the file has finished.
 */
class SeedOnCreate(private val context: Context) : RoomDatabase.Callback() {
    override fun onCreate(connection: SQLiteConnection) {
        val entries = InputStreamReader(context.assets.open("characters.json")).use {
            Gson().fromJson(it, Array<MathCharacterEntity>::class.java).toList()
        }
        // Needs GameDatabase.INSTANCE already assigned, as GameDatabaseProvider does right after
        // build.
        CoroutineScope(Dispatchers.IO).launch { DatabaseSeedTask(GameDatabase.INSTANCE!!, entries).run() }
    }
}
