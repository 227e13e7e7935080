/*
 * Defines a Room schema at version 1 and the callbacks Room runs when it opens the database file.
 * On a fresh file Room calls createAllTables, which builds four tables linked by cascading foreign
 * keys and stores an identity hash in room_master_table. onValidateSchema then compares each live
 * table with the layout those statements produce. onOpen runs on every open to enable foreign keys
 * and start invalidation tracking on the owning database, while dropAllTables and onPreMigrate
 * serve the migration path.
 */
package app.database2

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import com.example.mathup.data.local.db.AppDatabase_Impl
import androidx.sqlite.execSQL

/**
 * The superclass receives schema version 1, the identity hash that createAllTables writes into
 * room_master_table, and a second legacy hash. Room compares the stored hash with these on open to
 * tell whether the file was built for this schema.
 */
internal class AppDatabaseOpenDelegate(
        val database: AppDatabase_Impl,
) : RoomOpenDelegate(1, "ec3da449dc5ae9c264a523d662bdea41", "8878285b0aeacb02500705004a896de1") {
    /**
     * Parents are created before children: QuestionBlockEntity first, then TaskEntity and
     * FormulaEntity pointing at it, then StepEntity pointing at TaskEntity. IF NOT EXISTS leaves
     * an existing table untouched, so a table with a different layout survives here and is caught
     * only by onValidateSchema.
     */
    public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QuestionBlockEntity` (`blockID` INTEGER NOT NULL, `name` TEXT, `videoLink` TEXT, `referenceMaterial` TEXT, PRIMARY KEY(`blockID`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TaskEntity` (`taskID` INTEGER NOT NULL, `description` TEXT, `drawingLink` TEXT, `answer` TEXT, `hint` TEXT, `given` TEXT, `blockOwnerID` INTEGER NOT NULL, PRIMARY KEY(`taskID`), FOREIGN KEY(`blockOwnerID`) REFERENCES `QuestionBlockEntity`(`blockID`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StepEntity` (`stepID` INTEGER NOT NULL, `solutionVariant` TEXT, `stepDescription` TEXT, `stepAction` TEXT, `taskOwnerID` INTEGER NOT NULL, PRIMARY KEY(`stepID`), FOREIGN KEY(`taskOwnerID`) REFERENCES `TaskEntity`(`taskID`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FormulaEntity` (`formulaID` INTEGER NOT NULL, `name` TEXT, `formula` TEXT, `blockOwnerID` INTEGER NOT NULL, PRIMARY KEY(`formulaID`), FOREIGN KEY(`blockOwnerID`) REFERENCES `QuestionBlockEntity`(`blockID`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // room_master_table holds one row with the fixed id 42. INSERT OR REPLACE overwrites that
        // row on every call, so the stored hash ends up equal to the one passed to the
        // constructor.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec3da449dc5ae9c264a523d662bdea41')")
    }

    /**
     * Drops the four entity tables but leaves room_master_table in place. Room calls this when it
     * discards data instead of migrating, then rebuilds the tables through createAllTables.
     */
    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `QuestionBlockEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `TaskEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `StepEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `FormulaEntity`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(connection)
    }

    /**
     * Removes the triggers Room keeps for full-text-search tables before a migration runs, so
     * migration statements do not fire them. None of the four tables here is declared for
     * full-text search.
     */
    public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection): Unit {
    }

    /**
     * Checks the four tables in a fixed order (QuestionBlockEntity, TaskEntity, StepEntity,
     * FormulaEntity) and returns at the first mismatch with a message holding the expected and
     * found layouts. A second broken table is therefore reported only after the first is fixed.
     * Each expected layout must mirror the matching CREATE statement in createAllTables, or every
     * open fails validation.
     */
    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsQuestionBlockEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQLite type, NOT NULL, position in the primary key and
        // default value. blockID is INTEGER, not null, the first key column and has no default.
        // The column name below is nullable with position 0, meaning it is outside the key.
        _columnsQuestionBlockEntity.put("blockID", TableInfo.Column("blockID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionBlockEntity.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionBlockEntity.put("videoLink", TableInfo.Column("videoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionBlockEntity.put("referenceMaterial", TableInfo.Column("referenceMaterial", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        // Empty sets state that this table has no foreign keys and no indices, so an index or
        // reference added to the live table makes the comparison fail.
        val _foreignKeysQuestionBlockEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuestionBlockEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQuestionBlockEntity: TableInfo = TableInfo("QuestionBlockEntity", _columnsQuestionBlockEntity, _foreignKeysQuestionBlockEntity,
                _indicesQuestionBlockEntity)
        // read builds the same kind of description from what SQLite reports for the live table. A
        // missing table yields no columns and therefore a mismatch.
        val _existingQuestionBlockEntity: TableInfo = read(connection, "QuestionBlockEntity")
        if (!_infoQuestionBlockEntity.equals(_existingQuestionBlockEntity)) {
            return RoomOpenDelegate.ValidationResult(false,
                    "QuestionBlockEntity(com.example.mathup.data.local.entities.QuestionBlockEntity).\n Expected:\n${_infoQuestionBlockEntity}\n Found:\n${_existingQuestionBlockEntity}")
        }
        val _columnsTaskEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTaskEntity.put("taskID", TableInfo.Column("taskID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("drawingLink", TableInfo.Column("drawingLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("answer", TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("given", TableInfo.Column("given", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("blockOwnerID", TableInfo.Column("blockOwnerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTaskEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Arguments run referenced table, ON DELETE action, ON UPDATE action, local columns,
        // referenced columns. This matches the clause in createAllTables that makes blockOwnerID
        // reference QuestionBlockEntity(blockID).
        _foreignKeysTaskEntity.add(TableInfo.ForeignKey("QuestionBlockEntity", "CASCADE", "NO ACTION",
                listOf("blockOwnerID"), listOf("blockID")))
        val _indicesTaskEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTaskEntity: TableInfo = TableInfo("TaskEntity", _columnsTaskEntity, _foreignKeysTaskEntity, _indicesTaskEntity)
        val _existingTaskEntity: TableInfo = read(connection, "TaskEntity")
        if (!_infoTaskEntity.equals(_existingTaskEntity)) {
            return RoomOpenDelegate.ValidationResult(false,
                    "TaskEntity(com.example.mathup.data.local.entities.TaskEntity).\n Expected:\n${_infoTaskEntity}\n Found:\n${_existingTaskEntity}")
        }
        val _columnsStepEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStepEntity.put("stepID", TableInfo.Column("stepID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStepEntity.put("solutionVariant", TableInfo.Column("solutionVariant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStepEntity.put("stepDescription", TableInfo.Column("stepDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStepEntity.put("stepAction", TableInfo.Column("stepAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStepEntity.put("taskOwnerID", TableInfo.Column("taskOwnerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStepEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // StepEntity hangs off TaskEntity, which hangs off QuestionBlockEntity. With foreign keys
        // on, deleting block 5 removes its tasks, then each of their steps, plus the formulas
        // checked next.
        _foreignKeysStepEntity.add(TableInfo.ForeignKey("TaskEntity", "CASCADE", "NO ACTION", listOf("taskOwnerID"),
                listOf("taskID")))
        val _indicesStepEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStepEntity: TableInfo = TableInfo("StepEntity", _columnsStepEntity, _foreignKeysStepEntity, _indicesStepEntity)
        val _existingStepEntity: TableInfo = read(connection, "StepEntity")
        if (!_infoStepEntity.equals(_existingStepEntity)) {
            return RoomOpenDelegate.ValidationResult(false,
                    "StepEntity(com.example.mathup.data.local.entities.StepEntity).\n Expected:\n${_infoStepEntity}\n Found:\n${_existingStepEntity}")
        }
        val _columnsFormulaEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFormulaEntity.put("formulaID", TableInfo.Column("formulaID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormulaEntity.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormulaEntity.put("formula", TableInfo.Column("formula", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormulaEntity.put("blockOwnerID", TableInfo.Column("blockOwnerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFormulaEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysFormulaEntity.add(TableInfo.ForeignKey("QuestionBlockEntity", "CASCADE", "NO ACTION", listOf("blockOwnerID"),
                listOf("blockID")))
        val _indicesFormulaEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFormulaEntity: TableInfo = TableInfo("FormulaEntity", _columnsFormulaEntity, _foreignKeysFormulaEntity, _indicesFormulaEntity)
        val _existingFormulaEntity: TableInfo = read(connection, "FormulaEntity")
        if (!_infoFormulaEntity.equals(_existingFormulaEntity)) {
            return RoomOpenDelegate.ValidationResult(false,
                    "FormulaEntity(com.example.mathup.data.local.entities.FormulaEntity).\n Expected:\n${_infoFormulaEntity}\n Found:\n${_existingFormulaEntity}")
        }
        // Reached only when all four tables matched; the null message means there is no error.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
