package app.db.queries

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.example.mathup.data.characters.entities.MathCharacterEntity

/** The DAO of GameDatabase (math_characters); its insert runs through ScreenLambda kind 0. */
class CharacterDao(val __db: RoomDatabase) {
    val insertAdapter = MultiEntityInsertAdapter(0)

    suspend fun getAll(): List<MathCharacterEntity> = performSuspending(__db, true, false, FormulaMarathonDatabase_getAll)
}
