/*
 * Builds one Room database on first request and caches it in MathUpDatabase.instance for later
 * calls.
 */
package app.database2

import android.content.Context
import androidx.room.Room
import com.example.mathup.data.local.db.MathUpDatabase

internal class MathUpDatabaseProvider {
    /**
     * The unlocked read returns the cached instance quickly. The second read inside the lock stops
     * two threads that both saw null from building two databases.
     */
    fun getDatabase(context: Context): MathUpDatabase = MathUpDatabase.instance ?: synchronized(this) {
        MathUpDatabase.instance ?: Room.databaseBuilder(
                context.applicationContext,
                MathUpDatabase::class.java,
                "mathup_database"
        )
                .fallbackToDestructiveMigration(false)
                .build()
                .also { MathUpDatabase.instance = it }
    }
}
