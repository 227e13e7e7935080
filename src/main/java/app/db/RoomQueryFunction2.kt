/*
 * Executes one fixed SQL statement or database setting picked by kind, with the single integer
 * ownerId as its only argument, and returns the mapped result as Any?. Kinds 0 and 2 load the
 * TaskEntity rows of one block, and kinds 1 and 3 load the StepEntity rows of one task. Kinds 4 to
 * 6 read or bump the counters of one FormulaResultEntity row, and kinds 7 to 9 act on a
 * SupportSQLiteDatabase. TaskStepDao hands instances to performSuspending, which calls invoke with
 * a connection. Kind 0 or 1 comes from a DAO of kind 0, and kind 2 or 3 from a DAO of any other
 * kind.
 */
package app.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteDatabase
import progress.FormulaResult
import com.example.mathup.data.local.entities.StepEntity
import com.example.mathup.data.local.entities.TaskEntity

/** Runs one of the single-argument queries; [kind] selects which one and [ownerId] is its argument. */
class RoomQueryFunction2(val ownerId: Int, val kind: Int): (Any?) -> Any? {
    /**
     * The connection is cast inside each branch. Kinds 0 to 6 need an androidx.sqlite
     * SQLiteConnection and kinds 7 to 9 a SupportSQLiteDatabase, so a connection of the other type
     * fails with a ClassCastException before any SQL runs or any setting changes.
     */
    override operator fun invoke(connection: Any?): Any? {
        when(kind) {
            // Uses the same SQL and row mapping as kind 2. The query has no ORDER BY, so the tasks
            // come back in whatever order SQLite produces, and callers must not rely on that
            // order.
            0 -> {
                val sql = "SELECT * FROM TaskEntity WHERE blockOwnerID = ?"
                // prepare compiles the SQL on this connection and the statement holds resources
                // until it is closed, which the finally block below does on every path out of the
                // try.
                val _stmt = (connection as androidx.sqlite.SQLiteConnection).prepare(sql)
                try {
                    var _argIndex = 1
                    // Placeholder indexes start at 1, not 0. ownerId is widened to Long because
                    // bindLong takes a Long, and the widening never changes the value.
                    _stmt.bindLong(_argIndex, ownerId.toLong())
                    // Each column index is looked up once by name before stepping, so the loop
                    // reads by position. getColumnIndexOrThrow fails up front if the result lacks
                    // one of these columns, instead of failing partway through the rows.
                    val _columnIndexOfTaskID =
                        getColumnIndexOrThrow(_stmt, "taskID")
                    val _columnIndexOfDescription =
                        getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfDrawingLink =
                        getColumnIndexOrThrow(_stmt, "drawingLink")
                    val _columnIndexOfAnswer =
                        getColumnIndexOrThrow(_stmt, "answer")
                    val _columnIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                    val _columnIndexOfGiven =
                        getColumnIndexOrThrow(_stmt, "given")
                    val _columnIndexOfBlockOwnerID =
                        getColumnIndexOrThrow(_stmt, "blockOwnerID")
                    // Starts empty and stays empty when nothing matches, so a block with no tasks
                    // yields an empty list rather than null.
                    val _result = mutableListOf<TaskEntity>()
                    // step() moves to the next row and returns false once the rows run out, which
                    // ends the loop.
                    while (_stmt.step()) {
                        val _item: TaskEntity
                        val _tmpTaskID: Int
                        // SQLite integers are read as Long and narrowed with toInt(), which keeps
                        // only the low 32 bits, so a stored 4294967297 would come back as 1.
                        _tmpTaskID = _stmt.getLong(_columnIndexOfTaskID).toInt()
                        // Each nullable text column is checked with isNull first, so a SQL NULL
                        // becomes a Kotlin null instead of being read as text. The same check
                        // repeats for drawingLink, answer, hint and given.
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpDrawingLink: String?
                        if (_stmt.isNull(_columnIndexOfDrawingLink)) {
                            _tmpDrawingLink = null
                        } else {
                            _tmpDrawingLink = _stmt.getText(_columnIndexOfDrawingLink)
                        }
                        val _tmpAnswer: String?
                        if (_stmt.isNull(_columnIndexOfAnswer)) {
                            _tmpAnswer = null
                        } else {
                            _tmpAnswer = _stmt.getText(_columnIndexOfAnswer)
                        }
                        val _tmpHint: String?
                        if (_stmt.isNull(_columnIndexOfHint)) {
                            _tmpHint = null
                        } else {
                            _tmpHint = _stmt.getText(_columnIndexOfHint)
                        }
                        val _tmpGiven: String?
                        if (_stmt.isNull(_columnIndexOfGiven)) {
                            _tmpGiven = null
                        } else {
                            _tmpGiven = _stmt.getText(_columnIndexOfGiven)
                        }
                        val _tmpBlockOwnerID: Int
                        _tmpBlockOwnerID = _stmt.getLong(_columnIndexOfBlockOwnerID).toInt()
                        // The arguments are positional and five of them share the String? type.
                        // Their order must follow TaskEntity's constructor, because swapping two
                        // would still compile and would put values in the wrong fields.
                        _item = TaskEntity(
                            _tmpTaskID,
                            _tmpDescription,
                            _tmpDrawingLink,
                            _tmpAnswer,
                            _tmpHint,
                            _tmpGiven,
                            _tmpBlockOwnerID
                        )
                        _result.add(_item)
                    }
                    // A return inside try still runs the finally block, so the statement is closed
                    // both on success and when a column lookup or a step throws.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Uses the same SQL and mapping as kind 3. ORDER BY stepID makes the list ascend by
            // stepID, so steps stored as 7, 2, 5 for a task come back as 2, 5, 7.
            1 -> {
                val sql = "SELECT * FROM StepEntity WHERE taskOwnerID = ? ORDER BY stepID"
                val _stmt = (connection as androidx.sqlite.SQLiteConnection).prepare(sql)
                try {
                    var _argIndex = 1
                    // ownerId is bound here as a task id, matched against taskOwnerID, and not as
                    // a block id.
                    _stmt.bindLong(_argIndex, ownerId.toLong())
                    val _columnIndexOfStepID =
                        getColumnIndexOrThrow(_stmt, "stepID")
                    val _columnIndexOfSolutionVariant =
                        getColumnIndexOrThrow(_stmt, "solutionVariant")
                    val _columnIndexOfStepDescription =
                        getColumnIndexOrThrow(_stmt, "stepDescription")
                    val _columnIndexOfStepAction =
                        getColumnIndexOrThrow(_stmt, "stepAction")
                    val _columnIndexOfTaskOwnerID =
                        getColumnIndexOrThrow(_stmt, "taskOwnerID")
                    val _result = mutableListOf<StepEntity>()
                    // Every matching step becomes one StepEntity, and a task with no steps gives
                    // an empty list.
                    while (_stmt.step()) {
                        val _item: StepEntity
                        val _tmpStepID: Int
                        _tmpStepID = _stmt.getLong(_columnIndexOfStepID).toInt()
                        val _tmpSolutionVariant: String?
                        if (_stmt.isNull(_columnIndexOfSolutionVariant)) {
                            _tmpSolutionVariant = null
                        } else {
                            _tmpSolutionVariant = _stmt.getText(_columnIndexOfSolutionVariant)
                        }
                        val _tmpStepDescription: String?
                        if (_stmt.isNull(_columnIndexOfStepDescription)) {
                            _tmpStepDescription = null
                        } else {
                            _tmpStepDescription = _stmt.getText(_columnIndexOfStepDescription)
                        }
                        val _tmpStepAction: String?
                        if (_stmt.isNull(_columnIndexOfStepAction)) {
                            _tmpStepAction = null
                        } else {
                            _tmpStepAction = _stmt.getText(_columnIndexOfStepAction)
                        }
                        val _tmpTaskOwnerID: Int
                        _tmpTaskOwnerID = _stmt.getLong(_columnIndexOfTaskOwnerID).toInt()
                        // The order must match StepEntity's constructor: stepID, then the three
                        // nullable strings, then taskOwnerID.
                        _item = StepEntity(
                            _tmpStepID,
                            _tmpSolutionVariant,
                            _tmpStepDescription,
                            _tmpStepAction,
                            _tmpTaskOwnerID
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Does the same work as kind 0. The DAO picks this number when its own kind is
            // anything other than 0.
            2 -> {
                val sql = "SELECT * FROM TaskEntity WHERE blockOwnerID = ?"
                val _stmt = (connection as androidx.sqlite.SQLiteConnection).prepare(sql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, ownerId.toLong())
                    val _columnIndexOfTaskID =
                        getColumnIndexOrThrow(_stmt, "taskID")
                    val _columnIndexOfDescription =
                        getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfDrawingLink =
                        getColumnIndexOrThrow(_stmt, "drawingLink")
                    val _columnIndexOfAnswer =
                        getColumnIndexOrThrow(_stmt, "answer")
                    val _columnIndexOfHint = getColumnIndexOrThrow(_stmt, "hint")
                    val _columnIndexOfGiven =
                        getColumnIndexOrThrow(_stmt, "given")
                    val _columnIndexOfBlockOwnerID =
                        getColumnIndexOrThrow(_stmt, "blockOwnerID")
                    val _result = mutableListOf<TaskEntity>()
                    // The row loop is the same as in kind 0, so a change to one copy has to be
                    // made in both, or DAO kinds will map tasks differently.
                    while (_stmt.step()) {
                        val _item: TaskEntity
                        val _tmpTaskID: Int
                        _tmpTaskID = _stmt.getLong(_columnIndexOfTaskID).toInt()
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpDrawingLink: String?
                        if (_stmt.isNull(_columnIndexOfDrawingLink)) {
                            _tmpDrawingLink = null
                        } else {
                            _tmpDrawingLink = _stmt.getText(_columnIndexOfDrawingLink)
                        }
                        val _tmpAnswer: String?
                        if (_stmt.isNull(_columnIndexOfAnswer)) {
                            _tmpAnswer = null
                        } else {
                            _tmpAnswer = _stmt.getText(_columnIndexOfAnswer)
                        }
                        val _tmpHint: String?
                        if (_stmt.isNull(_columnIndexOfHint)) {
                            _tmpHint = null
                        } else {
                            _tmpHint = _stmt.getText(_columnIndexOfHint)
                        }
                        val _tmpGiven: String?
                        if (_stmt.isNull(_columnIndexOfGiven)) {
                            _tmpGiven = null
                        } else {
                            _tmpGiven = _stmt.getText(_columnIndexOfGiven)
                        }
                        val _tmpBlockOwnerID: Int
                        _tmpBlockOwnerID = _stmt.getLong(_columnIndexOfBlockOwnerID).toInt()
                        _item = TaskEntity(
                            _tmpTaskID,
                            _tmpDescription,
                            _tmpDrawingLink,
                            _tmpAnswer,
                            _tmpHint,
                            _tmpGiven,
                            _tmpBlockOwnerID
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Does the same work as kind 1. getStepsByTask reaches it when the DAO kind is not 0.
            3 -> {
                val sql = "SELECT * FROM StepEntity WHERE taskOwnerID = ? ORDER BY stepID"
                val _stmt = (connection as androidx.sqlite.SQLiteConnection).prepare(sql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, ownerId.toLong())
                    val _columnIndexOfStepID =
                        getColumnIndexOrThrow(_stmt, "stepID")
                    val _columnIndexOfSolutionVariant =
                        getColumnIndexOrThrow(_stmt, "solutionVariant")
                    val _columnIndexOfStepDescription =
                        getColumnIndexOrThrow(_stmt, "stepDescription")
                    val _columnIndexOfStepAction =
                        getColumnIndexOrThrow(_stmt, "stepAction")
                    val _columnIndexOfTaskOwnerID =
                        getColumnIndexOrThrow(_stmt, "taskOwnerID")
                    val _result = mutableListOf<StepEntity>()
                    // The row loop is the same as in kind 1 and is kept in step with it for the
                    // same reason.
                    while (_stmt.step()) {
                        val _item: StepEntity
                        val _tmpStepID: Int
                        _tmpStepID = _stmt.getLong(_columnIndexOfStepID).toInt()
                        val _tmpSolutionVariant: String?
                        if (_stmt.isNull(_columnIndexOfSolutionVariant)) {
                            _tmpSolutionVariant = null
                        } else {
                            _tmpSolutionVariant = _stmt.getText(_columnIndexOfSolutionVariant)
                        }
                        val _tmpStepDescription: String?
                        if (_stmt.isNull(_columnIndexOfStepDescription)) {
                            _tmpStepDescription = null
                        } else {
                            _tmpStepDescription = _stmt.getText(_columnIndexOfStepDescription)
                        }
                        val _tmpStepAction: String?
                        if (_stmt.isNull(_columnIndexOfStepAction)) {
                            _tmpStepAction = null
                        } else {
                            _tmpStepAction = _stmt.getText(_columnIndexOfStepAction)
                        }
                        val _tmpTaskOwnerID: Int
                        _tmpTaskOwnerID = _stmt.getLong(_columnIndexOfTaskOwnerID).toInt()
                        _item = StepEntity(
                            _tmpStepID,
                            _tmpSolutionVariant,
                            _tmpStepDescription,
                            _tmpStepAction,
                            _tmpTaskOwnerID
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // The increment happens inside SQL, so the current value is never read into Kotlin
            // first. A row with wrongCount 2 becomes 3 in one statement, and a formulaID with no
            // row changes nothing and raises no error.
            4 -> {
                val sql = "UPDATE FormulaResultEntity SET wrongCount = wrongCount + 1 WHERE formulaID = ?"
                val _stmt = (connection as androidx.sqlite.SQLiteConnection).prepare(sql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, ownerId.toLong())
                    // An UPDATE produces no rows, so a single step() executes it and its return
                    // value is ignored.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Returns Unit rather than a count of changed rows, so the caller cannot tell
                // whether a row matched.
                return Unit
            }
            5 -> {
                val sql = "SELECT * FROM FormulaResultEntity WHERE formulaID = ?"
                val _stmt = (connection as androidx.sqlite.SQLiteConnection).prepare(sql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex,ownerId.toLong())
                    // The three columns are resolved before step(), so a missing counter column
                    // throws even when no row matches the formulaID.
                    val _columnIndexOfFormulaID = getColumnIndexOrThrow(_stmt, "formulaID")
                    val _columnIndexOfCorrectCount =
                        getColumnIndexOrThrow(_stmt, "correctCount")
                    val _columnIndexOfWrongCount =
                        getColumnIndexOrThrow(_stmt, "wrongCount")
                    // Only the first row is read. If several rows share the formulaID the rest are
                    // ignored, and if none match the result is null.
                    val _result: FormulaResult?
                    if (_stmt.step()) {
                        val _tmpFormulaID: Int
                        _tmpFormulaID = _stmt.getLong(_columnIndexOfFormulaID).toInt()
                        val _tmpCorrectCount: Int
                        _tmpCorrectCount = _stmt.getLong(_columnIndexOfCorrectCount).toInt()
                        val _tmpWrongCount: Int
                        // Both counters are narrowed from Long with toInt() in the same way as the
                        // ids.
                        _tmpWrongCount = _stmt.getLong(_columnIndexOfWrongCount).toInt()
                        _result = FormulaResult(_tmpFormulaID,_tmpCorrectCount,_tmpWrongCount)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Mirrors kind 4 for correctCount: a row with correctCount 4 becomes 5, and an unknown
            // formulaID changes nothing.
            6 -> {
                val sql = "UPDATE FormulaResultEntity SET correctCount = correctCount + 1 WHERE formulaID = ?"
                val _stmt = (connection as androidx.sqlite.SQLiteConnection).prepare(sql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, ownerId.toLong())
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            // Here ownerId is a schema version, not an owner id. It is written as the database's
            // version, and null is returned because there is nothing to read.
            7 -> {
                (connection as SupportSQLiteDatabase).version = ownerId
                return null
            }
            // ownerId is used as the maximum number of compiled statements the database keeps
            // cached, and null is returned.
            8 -> {
                (connection as SupportSQLiteDatabase).setMaxSqlCacheSize(ownerId)
                return null
            }
            // Returns a Boolean that is true when ownerId is greater than the database's current
            // version, for example 5 against a current 4, and false for 4 or less.
            9 -> {
                return (connection as SupportSQLiteDatabase).needUpgrade(ownerId)
            }
            else -> {
                (connection as Int)
                throw IndexOutOfBoundsException(
                    "Collection doesn't contain element at index $ownerId."
                )
            }
        }
    }
}
