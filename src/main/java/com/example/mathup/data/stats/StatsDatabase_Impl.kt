package com.example.mathup.data.stats

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.db.StatsDao
import app.stats.db.StatsOpenDelegate
import kotlin.reflect.KClass

public class StatsDatabase_Impl : StatsDatabase() {
  private val _statsDao: Lazy<StatsDao> = lazy { StatsDao(this) }

  public override fun clearAllTables() {
    // true: ExamTaskEntity refers to ExamSessionEntity by a foreign key.
    performClear(true, "FormulaResultEntity", "session_steps", "session_answers", "ExamSessionEntity", "ExamTaskEntity")
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "FormulaResultEntity", "session_steps", "session_answers", "ExamSessionEntity", "ExamTaskEntity")
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker = StatsOpenDelegate(this)

  /** The open delegate is a class of its own, so it reaches the protected tracker set-up here. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  public override fun statsDao(): StatsDao = _statsDao.value

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    return mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
      put(StatsDao::class, emptyList())
    }
  }
}
