package com.example.mathup.data.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import app.database2.MathUpDatabaseProvider
import app.db.TaskStepDao
import com.example.mathup.data.local.entities.FormulaEntity
import com.example.mathup.data.local.entities.QuestionBlockEntity
import com.example.mathup.data.local.entities.StepEntity
import com.example.mathup.data.local.entities.TaskEntity

/** The content database "mathup_database", schema version 2 (MathUpDatabase_Impl). */
@Database(entities = [QuestionBlockEntity::class, TaskEntity::class, StepEntity::class, FormulaEntity::class], version = 2)
abstract class MathUpDatabase : RoomDatabase() {
    abstract fun getMathUpDao(): TaskStepDao

    companion object {
        private val provider = MathUpDatabaseProvider()

        @Volatile
        var instance: MathUpDatabase? = null

        fun getDatabase(context: Context): MathUpDatabase = provider.getDatabase(context)
    }
}
