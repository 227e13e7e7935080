package com.example.mathup.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.mathup.data.local.entities.FormulaEntity
import com.example.mathup.data.local.entities.QuestionBlockEntity
import com.example.mathup.data.local.entities.StepEntity
import com.example.mathup.data.local.entities.TaskEntity

/** The content database, schema version 1 (AppDatabase_Impl, AppDatabaseOpenDelegate). */
@Database(entities = [QuestionBlockEntity::class, TaskEntity::class, StepEntity::class, FormulaEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase()
