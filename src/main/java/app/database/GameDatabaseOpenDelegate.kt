/*
 * Creates, opens and checks the math_characters table for Room. createAllTables builds the table
 * and records the identity hash in room_master_table, and onOpen starts invalidation tracking.
 * onValidateSchema compares the live table with the expected columns and reports any mismatch. The
 * only migration hook with work drops FTS sync triggers before a migration.
 */
package app.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.example.mathup.data.characters.GameDatabase_Impl

/**
 * Room open delegate for schema version 1 of game_database: the math_characters table of
 * MathCharacterEntity. The first hash is the identity_hash createAllTables stores.
 */
internal class GameDatabaseOpenDelegate(
        val database: GameDatabase_Impl,
) : RoomOpenDelegate(1, "5d103e11ec26aaaebb59678b1338478a", "5d103e11ec26aaaebb59678b1338478a") {
    /**
     * IF NOT EXISTS and INSERT OR REPLACE make a repeated run harmless; the master row is written
     * with id 42.
     */
    public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `math_characters` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `achievement` TEXT NOT NULL, `info` TEXT NOT NULL, `imageName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d103e11ec26aaaebb59678b1338478a')")
    }

    /**
     * Only the entity table is dropped; room_master_table stays.
     */
    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `math_characters`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Starts the invalidation tracker that createFlow queries such as CharacterDao.getAll rely on
     * to emit again after math_characters changes.
     */
    public override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection): Unit {
    }

    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsMathCharacters: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Each Column gives name, type, not-null, primary-key position, default and origin. id is
        // the only key column, at position 1, and every column is NOT NULL, matching
        // createAllTables.
        _columnsMathCharacters.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMathCharacters.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMathCharacters.put("achievement", TableInfo.Column("achievement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMathCharacters.put("info", TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMathCharacters.put("imageName", TableInfo.Column("imageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The empty sets mean the expected table has no foreign keys and no indices.
        val _infoMathCharacters: TableInfo = TableInfo("math_characters", _columnsMathCharacters, mutableSetOf(), mutableSetOf())
        val _existingMathCharacters: TableInfo = read(connection, "math_characters")
        // Any difference, such as an extra or nullable column, fails validation with both layouts
        // in the message.
        if (!_infoMathCharacters.equals(_existingMathCharacters)) {
            return RoomOpenDelegate.ValidationResult(false,
                    "math_characters(com.example.mathup.data.characters.entities.MathCharacterEntity).\n Expected:\n${_infoMathCharacters}\n Found:\n${_existingMathCharacters}")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
