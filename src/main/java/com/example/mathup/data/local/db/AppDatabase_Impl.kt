/*
 * Concrete Room database over four tables: question blocks, tasks, steps and formulas. It lists
 * those tables for both the invalidation tracker and clearing, and supplies its own open delegate.
 * It holds one lazily created TaskStepDao, built with 0 as its second argument.
 */
package com.example.mathup.data.local.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.db.TaskStepDao
import app.database2.AppDatabaseOpenDelegate
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "ABSTRACT_SUPER_CALL_WARNING", "ACTUAL_FUNCTION_WITH_DEFAULT_ARGUMENTS", "ACTUAL_ANNOTATION_CONFLICTING_DEFAULT_ARGUMENT_VALUE", "ACTUAL_ANNOTATION_CONFLICTING_DEFAULT_ARGUMENT_IN_ONE_OF_AC_NAMES", "ACTUAL_ANNOTATION_CONFLICTING_DEFAULT_ARGUMENT_IN_ALL_EXCEPT_ONE_AC_NAMES"])
@StabilityInferred(parameters = 0)
public class AppDatabase_Impl : AppDatabase() {
  /**
   * With lazy's default synchronized mode, the DAO is constructed at most once per database
   * instance.
   */
  private val taskStepDao: Lazy<TaskStepDao> = lazy { TaskStepDao(this, 0) }

  public override fun clearAllTables() {
    // The true flag says the schema has foreign keys, so Room suspends or defers their enforcement
    // while the four tables are emptied. This lets rows be deleted whatever the links between
    // tables.
    performClear(true, "QuestionBlockEntity", "TaskEntity", "StepEntity", "FormulaEntity")
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // A write to any listed table notifies observers of queries that read that table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "QuestionBlockEntity", "TaskEntity", "StepEntity", "FormulaEntity")
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker = AppDatabaseOpenDelegate(this)

  /** The open delegate is a class of its own, so it reaches the protected tracker set-up here. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    return mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
      // The empty converter list means TaskStepDao's queries use no custom type converters.
      put(TaskStepDao::class, emptyList())
    }
  }
}
