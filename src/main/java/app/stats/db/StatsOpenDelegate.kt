/*
 * Describes the version 4 schema of the stats database to Room: it creates and drops the five
 * entity tables, turns on foreign keys for each opened connection, and checks that the tables on
 * disk match what the entities expect. Room calls createAllTables for a new file, calls the pre-
 * and post-migrate hooks around an upgrade, then calls onValidateSchema; onOpen runs once the
 * schema is settled. The CREATE statements, the identity hash written to room_master_table and the
 * expected TableInfo values describe the same schema, so a change to one must be mirrored in the
 * others.
 */
package app.stats.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.example.mathup.data.stats.StatsDatabase_Impl

/**
 * The first identity hash must equal the one inserted into room_master_table below, because Room
 * compares the stored value with it when it opens the file. The database reference is used only in
 * onOpen.
 */
class StatsOpenDelegate(
    @JvmField val database: StatsDatabase_Impl
): RoomOpenDelegate(4, "c94bb23b8fb455637e1f325327af6436", "7b40b07aa6fd9bb4709f64fe2751506c") {
    /**
     * Runs on a fresh file. IF NOT EXISTS lets each statement run without error when the table
     * already exists.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // formulaID is the sole primary key, so there is one row per formula; the two counters
        // have no defaults, so every insert must supply them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FormulaResultEntity` (`formulaID` INTEGER NOT NULL, `correctCount` INTEGER NOT NULL, `wrongCount` INTEGER NOT NULL, PRIMARY KEY(`formulaID`))")
        // This table has no foreign key and no index, so taskId is not checked against another
        // table. AUTOINCREMENT keeps the ids of deleted rows from being reused.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `session_steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` INTEGER NOT NULL, `stepIndex` INTEGER NOT NULL, `isCorrect` INTEGER NOT NULL, `answerLatex` TEXT NOT NULL)")
        // SQLite has no boolean type, so isCompleted is stored as INTEGER; the schema imposes no
        // unit or range on timestamp.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `session_answers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)")
        // No CHECK constraints are declared, so the database itself accepts any integer for
        // remainingTimeSeconds and correctAnswersCount.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ExamSessionEntity` (`sessionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile` TEXT NOT NULL, `remainingTimeSeconds` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `correctAnswersCount` INTEGER NOT NULL)")
        // Each task row points at its session through sessionOwnerId, and ON DELETE CASCADE
        // removes a session's tasks when the session is deleted, but only while foreign keys are
        // enabled, which onOpen does. userAnswer and isCorrect are nullable, so an unanswered task
        // is stored with both NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ExamTaskEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionOwnerId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, `userAnswer` TEXT, `isCorrect` INTEGER, FOREIGN KEY(`sessionOwnerId`) REFERENCES `ExamSessionEntity`(`sessionId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite does not index foreign key columns by itself; this index serves lookups of a
        // session's tasks and the cascade's search for child rows.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ExamTaskEntity_sessionOwnerId` ON `ExamTaskEntity` (`sessionOwnerId`)")
        // Room's bookkeeping table. The row with id 42 holds the identity hash that Room checks
        // against the constructor's hash on every later open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c94bb23b8fb455637e1f325327af6436')")
    }

    /**
     * Room calls this when it discards the schema. room_master_table is left in place, and the
     * INSERT OR REPLACE in createAllTables overwrites its row when the tables are rebuilt.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `FormulaResultEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `session_steps`")
        connection.execSQL("DROP TABLE IF EXISTS `session_answers`")
        // The session table goes before the task table that references it. With foreign keys on,
        // SQLite deletes the parent rows implicitly before the drop, so the cascade clears the
        // tasks first.
        connection.execSQL("DROP TABLE IF EXISTS `ExamSessionEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ExamTaskEntity`")
    }

    /**
     * Nothing beyond createAllTables is needed when the file is first created.
     */
    override fun onCreate(connection: SQLiteConnection) {}

    /**
     * Runs on every open, after any creation or migration has finished.
     */
    override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Lets Room watch table changes on this connection, so observers of queries are told when
        // the data changes.
        database.initInvalidationTracker(connection)
    }

    /**
     * Runs before Room applies migrations to an existing file; dropFtsSyncTriggers removes Room's
     * full-text sync triggers from the connection.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * No work follows a migration here; the result is checked afterwards in onValidateSchema.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {

    }

    /**
     * For each table in turn, builds the expected TableInfo, reads the real layout with
     * TableInfo.read, and returns on the first table that differs, so one call reports at most one
     * mismatch. Tables are checked in the order createAllTables creates them. Room treats a false
     * result as a failed schema check, and its message carries both layouts.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsFormulaResultEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // primaryKeyPosition 1 marks the first, and here only, primary key column; 0 means the
        // column is not part of the key, as for correctCount and wrongCount.
        _columnsFormulaResultEntity.put("formulaID", TableInfo.Column(
            name = "formulaID",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsFormulaResultEntity.put("correctCount", TableInfo.Column(
            name = "correctCount",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsFormulaResultEntity.put("wrongCount", TableInfo.Column(
            name = "wrongCount",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // Empty sets state that this table is expected to have no foreign keys and no indices, and
        // the comparison holds the table on disk to that.
        val _foreignKeysFormulaResultEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFormulaResultEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFormulaResultEntity: TableInfo = TableInfo("FormulaResultEntity", _columnsFormulaResultEntity,
                _foreignKeysFormulaResultEntity, _indicesFormulaResultEntity)
        // Reads the live table's columns, foreign keys and indices over this connection.
        val _existingFormulaResultEntity: TableInfo = TableInfo.read(connection, "FormulaResultEntity")
        // A mismatch returns at once, so the tables after this one are not checked in the same
        // call.
        if (!_infoFormulaResultEntity.equals(_existingFormulaResultEntity)) {
            // The message names the table and the entity class, then prints the expected layout
            // followed by the one found.
            return ValidationResult(false,
                    ("FormulaResultEntity(com.example.mathup.data.stats.entities.FormulaResultEntity).\n"
                            + " Expected:\n" + _infoFormulaResultEntity + "\n"
                            + " Found:\n" + _existingFormulaResultEntity))
        }
        // This table is looked up by its SQL name, session_steps, which differs from the entity
        // class name shown in the message below.
        val _columnsSessionStepEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSessionStepEntity.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSessionStepEntity.put("taskId", TableInfo.Column(
            name = "taskId",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSessionStepEntity.put("stepIndex", TableInfo.Column(
            name = "stepIndex",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSessionStepEntity.put("isCorrect", TableInfo.Column(
            name = "isCorrect",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSessionStepEntity.put("answerLatex", TableInfo.Column(
            name = "answerLatex",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        val _foreignKeysSessionStepEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSessionStepEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // This name must match the CREATE statement exactly, because TableInfo.read looks the
        // table up by it.
        val _infoSessionStepEntity: TableInfo = TableInfo("session_steps", _columnsSessionStepEntity,
                _foreignKeysSessionStepEntity, _indicesSessionStepEntity)
        val _existingSessionStepEntity: TableInfo = TableInfo.read(connection, "session_steps")
        if (!_infoSessionStepEntity.equals(_existingSessionStepEntity)) {
            return ValidationResult(false,
                    ("session_steps(com.example.mathup.data.stats.entities.SessionStepEntity).\n"
                            + " Expected:\n" + _infoSessionStepEntity + "\n"
                            + " Found:\n" + _existingSessionStepEntity))
        }
        // Same pattern for session_answers: four NOT NULL columns, with id as the primary key.
        val _columnsSessionAnswerEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSessionAnswerEntity.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSessionAnswerEntity.put("taskId", TableInfo.Column(
            name = "taskId",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSessionAnswerEntity.put("isCompleted", TableInfo.Column(
            name = "isCompleted",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSessionAnswerEntity.put("timestamp", TableInfo.Column(
            name = "timestamp",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        val _foreignKeysSessionAnswerEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSessionAnswerEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSessionAnswerEntity: TableInfo = TableInfo("session_answers", _columnsSessionAnswerEntity,
                _foreignKeysSessionAnswerEntity, _indicesSessionAnswerEntity)
        val _existingSessionAnswerEntity: TableInfo = TableInfo.read(connection, "session_answers")
        if (!_infoSessionAnswerEntity.equals(_existingSessionAnswerEntity)) {
            return ValidationResult(false,
                    ("session_answers(com.example.mathup.data.stats.entities.SessionAnswerEntity).\n"
                            + " Expected:\n" + _infoSessionAnswerEntity + "\n"
                            + " Found:\n" + _existingSessionAnswerEntity))
        }
        // ExamSessionEntity is checked before ExamTaskEntity, the table that references it.
        val _columnsExamSessionEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExamSessionEntity.put("sessionId", TableInfo.Column(
            name = "sessionId",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // TEXT here and in the CREATE statement must agree; a different declared type would fail
        // the comparison.
        _columnsExamSessionEntity.put("profile", TableInfo.Column(
            name = "profile",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsExamSessionEntity.put("remainingTimeSeconds", TableInfo.Column(
            name = "remainingTimeSeconds",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsExamSessionEntity.put("isCompleted", TableInfo.Column(
            name = "isCompleted",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsExamSessionEntity.put("correctAnswersCount", TableInfo.Column(
            name = "correctAnswersCount",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        val _foreignKeysExamSessionEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExamSessionEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExamSessionEntity: TableInfo = TableInfo("ExamSessionEntity", _columnsExamSessionEntity,
                _foreignKeysExamSessionEntity, _indicesExamSessionEntity)
        val _existingExamSessionEntity: TableInfo = TableInfo.read(connection, "ExamSessionEntity")
        if (!_infoExamSessionEntity.equals(_existingExamSessionEntity)) {
            return ValidationResult(false,
                    ("ExamSessionEntity(com.example.mathup.data.stats.entities.ExamSessionEntity).\n"
                            + " Expected:\n" + _infoExamSessionEntity + "\n"
                            + " Found:\n" + _existingExamSessionEntity))
        }
        // The only table whose expected layout includes a foreign key and an index.
        val _columnsExamTaskEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExamTaskEntity.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsExamTaskEntity.put("sessionOwnerId", TableInfo.Column(
            name = "sessionOwnerId",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsExamTaskEntity.put("taskId", TableInfo.Column(
            name = "taskId",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsExamTaskEntity.put("orderIndex", TableInfo.Column(
            name = "orderIndex",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // notNull false matches the nullable userAnswer column; declaring it NOT NULL in only one
        // of the two places would fail validation.
        _columnsExamTaskEntity.put("userAnswer", TableInfo.Column(
            name = "userAnswer",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // Nullable here, unlike the NOT NULL isCorrect column of session_steps.
        _columnsExamTaskEntity.put("isCorrect", TableInfo.Column(
            name = "isCorrect",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        val _foreignKeysExamTaskEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The actions are compared as text, so CASCADE and NO ACTION must match the clauses of the
        // CREATE TABLE statement.
        _foreignKeysExamTaskEntity.add(TableInfo.ForeignKey(
            referenceTable = "ExamSessionEntity",
            onDelete = "CASCADE",
            onUpdate = "NO ACTION",
            columnNames = listOf("sessionOwnerId"),
            referenceColumnNames = listOf("sessionId")
        ))
        val _indicesExamTaskEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // The name, uniqueness, column and order must all agree with the CREATE INDEX statement;
        // ASC is SQLite's default when no order is written.
        _indicesExamTaskEntity.add(TableInfo.Index(
            name = "index_ExamTaskEntity_sessionOwnerId",
            unique = false,
            columns = listOf("sessionOwnerId"),
            orders = listOf("ASC")
        ))
        val _infoExamTaskEntity: TableInfo = TableInfo("ExamTaskEntity", _columnsExamTaskEntity,
                _foreignKeysExamTaskEntity, _indicesExamTaskEntity)
        val _existingExamTaskEntity: TableInfo = TableInfo.read(connection, "ExamTaskEntity")
        if (!_infoExamTaskEntity.equals(_existingExamTaskEntity)) {
            return ValidationResult(false,
                    ("ExamTaskEntity(com.example.mathup.data.stats.entities.ExamTaskEntity).\n"
                            + " Expected:\n" + _infoExamTaskEntity + "\n"
                            + " Found:\n" + _existingExamTaskEntity))
        }
        // Reached only when all five tables matched their expected layouts.
        return ValidationResult(true, null)
    }
}
