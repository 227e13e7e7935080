/*
 * Concrete Room database for the single math_characters table. It builds the invalidation tracker
 * over that table and supplies the open delegate that sets up each connection. It also holds one
 * lazily created CharacterDao that every getCharacterDao call returns. It declares no
 * auto-migrations and no type converters.
 */
package com.example.mathup.data.characters

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.GameDatabaseOpenDelegate
import app.db.queries.CharacterDao
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "ABSTRACT_SUPER_CALL_WARNING", "ACTUAL_FUNCTION_WITH_DEFAULT_ARGUMENTS", "ACTUAL_ANNOTATION_CONFLICTING_DEFAULT_ARGUMENT_VALUE", "ACTUAL_ANNOTATION_CONFLICTING_DEFAULT_ARGUMENT_IN_ONE_OF_AC_NAMES", "ACTUAL_ANNOTATION_CONFLICTING_DEFAULT_ARGUMENT_IN_ALL_EXCEPT_ONE_AC_NAMES"])
@StabilityInferred(parameters = 0)
public class GameDatabase_Impl : GameDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first callers still share one DAO
   * built on first request.
   */
  private val characterDao: Lazy<CharacterDao> = lazy { CharacterDao(this) }

  public override fun clearAllTables() {
    // The false flag says the schema has no foreign keys, so the clear just empties
    // math_characters with no foreign-key handling.
    performClear(false, "math_characters")
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The shadow-table and view maps are empty, so only math_characters itself is observed, and
    // queries reading it are notified when it changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "math_characters")
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker = GameDatabaseOpenDelegate(this)

  /** The open delegate is a class of its own, so it reaches the protected tracker set-up here. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  public override fun getCharacterDao(): CharacterDao = characterDao.value

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    return mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
      // The empty list records that CharacterDao needs no type converters.
      put(CharacterDao::class, emptyList())
    }
  }
}
