package com.example.mathup.data.characters

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.GameDatabaseProvider
import app.db.queries.CharacterDao
import com.example.mathup.data.characters.entities.MathCharacterEntity

/** The characters database "game_database" (GameDatabase_Impl). */
@Database(entities = [MathCharacterEntity::class], version = 1)
abstract class GameDatabase : RoomDatabase() {
    abstract fun getCharacterDao(): CharacterDao

    companion object {
        private val provider = GameDatabaseProvider()

        @Volatile
        var INSTANCE: GameDatabase? = null

        fun getDatabase(context: Context): GameDatabase = provider.getDatabase(context)
    }
}
