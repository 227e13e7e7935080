/*
 * Lazily builds the stats database once and keeps it in StatsDatabase.instance.
 */
package app.stats.db

import android.content.Context
import androidx.room.Room
import com.example.mathup.data.stats.StatsDatabase

class StatsDatabaseProvider {
    fun getDatabase(context: Context): StatsDatabase {
        val current = StatsDatabase.instance
        // The unlocked read keeps later calls cheap, and the re-check under the lock stops two
        // threads from both building it.
        return current ?: synchronized(this) {
            StatsDatabase.instance ?: run {
            val db = Room.databaseBuilder(context.applicationContext, StatsDatabase::class.java, "stats.db")
                .fallbackToDestructiveMigration(false)
                .build()
            StatsDatabase.instance = db
            db
            }
        }
    }
}
