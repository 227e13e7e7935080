package com.example.mathup.data.stats

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.StatsDao
import app.stats.db.StatsDatabaseProvider
import progress.ExamSessionEntity
import progress.ExamTask
import progress.FormulaResult
import progress.SessionAnswer
import progress.SessionStep

/** The progress database "stats.db", schema version 4 (StatsDatabase_Impl, StatsOpenDelegate). */
@Database(entities = [FormulaResult::class, SessionStep::class, SessionAnswer::class, ExamSessionEntity::class, ExamTask::class], version = 4)
abstract class StatsDatabase : RoomDatabase() {
    abstract fun statsDao(): StatsDao

    companion object {
        private val provider = StatsDatabaseProvider()

        @Volatile
        var instance: StatsDatabase? = null

        fun getDatabase(context: Context): StatsDatabase = provider.getDatabase(context)
    }
}
