/*
 * Builds the single game_database instance on first request with the seeding callback, storing it
 * in GameDatabase.INSTANCE so later calls and that callback share it.
 */
package app.database

import android.content.Context
import androidx.room.Room
import com.example.mathup.data.characters.GameDatabase

class GameDatabaseProvider {

    fun getDatabase(context: Context): GameDatabase {
        // Double-checked locking around the shared instance
        return GameDatabase.INSTANCE ?: synchronized(this) {
            GameDatabase.INSTANCE ?: Room.databaseBuilder(context, GameDatabase::class.java, "game_database")
                .addCallback(SeedOnCreate(context))
                .build()
                .also { GameDatabase.INSTANCE = it }
        }
    }
}
