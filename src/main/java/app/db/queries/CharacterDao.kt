package app.db.queries

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import com.example.mathup.data.characters.entities.MathCharacterEntity
import kotlinx.coroutines.flow.Flow

/**
 * The DAO of GameDatabase (math_characters); its insert runs through ScreenLambda kind 0. getAll
 * follows the table, so a reader sees the seed that the database's creation starts.
 */
class CharacterDao(val __db: RoomDatabase) {
    val insertAdapter = MultiEntityInsertAdapter(0)

    fun getAll(): Flow<List<MathCharacterEntity>> = createFlow(__db, false, arrayOf("math_characters"), FormulaMarathonDatabase_getAll)
}
