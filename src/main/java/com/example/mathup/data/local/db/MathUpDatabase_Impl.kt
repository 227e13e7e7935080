/*
 * Concrete Room database with the same four tables as AppDatabase_Impl but its own open delegate.
 * It lazily creates one TaskStepDao with 1 as its second argument. That DAO is handed out through
 * getMathUpDao, which MainActivity passes on to the navigator.
 */
package com.example.mathup.data.local.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.db.TaskStepDao
import app.database2.MathUpDatabaseOpenDelegate
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "ABSTRACT_SUPER_CALL_WARNING", "ACTUAL_FUNCTION_WITH_DEFAULT_ARGUMENTS", "ACTUAL_ANNOTATION_CONFLICTING_DEFAULT_ARGUMENT_VALUE", "ACTUAL_ANNOTATION_CONFLICTING_DEFAULT_ARGUMENT_IN_ONE_OF_AC_NAMES", "ACTUAL_ANNOTATION_CONFLICTING_DEFAULT_ARGUMENT_IN_ALL_EXCEPT_ONE_AC_NAMES"])
@StabilityInferred(parameters = 0)
public class MathUpDatabase_Impl : MathUpDatabase() {
  /**
   * The lazy delegate is synchronized, so the DAO is built once, on the first getMathUpDao call.
   */
  private val mathUpDao: Lazy<TaskStepDao> = lazy { TaskStepDao(this, 1) }

  public override fun clearAllTables() {
    // The true flag tells the clear that foreign keys exist, so their enforcement is suspended or
    // deferred during the deletes. All four tables can then be emptied in this fixed order.
    performClear(true, "QuestionBlockEntity", "TaskEntity", "StepEntity", "FormulaEntity")
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Observers of a query over any of these four tables are notified after writes to that table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "QuestionBlockEntity", "TaskEntity", "StepEntity", "FormulaEntity")
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker = MathUpDatabaseOpenDelegate(this)

  /** The open delegate is a class of its own, so it reaches the protected tracker set-up here. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  /**
   * Every call returns the same instance, and only the first call pays for its construction.
   */
  public override fun getMathUpDao(): TaskStepDao = mathUpDao.value

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    return mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
      // TaskStepDao is registered with an empty list, so it needs no type converters.
      put(TaskStepDao::class, emptyList())
    }
  }
}
