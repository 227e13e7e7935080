/*
 * Runs a caller-built SELECT on TaskEntity whose IN list has one placeholder per id, binds the ids
 * in list order, and maps each returned row to a TaskEntity. TaskStepDao.getTasksByIds builds the
 * SQL with appendPlaceholders from the same list it copies into args, so the placeholder count and
 * args.size agree. Kind 0 comes from a DAO of kind 0 and kind 1 from any other DAO, and both
 * branches run the same steps.
 */
package app.db

import com.example.mathup.data.local.entities.TaskEntity
import androidx.room.util.getColumnIndexOrThrow

/** Loads the tasks whose ids are in [args], binding each id to a placeholder of [sql]. */
class TaskIdsQueryFunction(val kind: Int, val sql: String, val args: ArrayList<Int>): (Any?) -> Any? {
    /**
     * sql and args must agree in count, because each id fills the next placeholder from index 1
     * upward. For example, ids [4, 9, 12] bind 4, 9 and 12 to the three placeholders of IN
     * (?,?,?).
     */
    override operator fun invoke(connection: Any?): Any? {
        when(kind) {
            // Prepares, binds, maps and closes exactly as the else branch does, so editing one
            // branch alone would make the two DAO kinds return different results.
            0 -> {
                val _stmt = (connection as androidx.sqlite.SQLiteConnection).prepare(sql)
                try {
                    var _argIndex = 1
                    // With no ids nothing is bound and the SQL ends in IN (). SQLite accepts that
                    // and matches no row, so an empty list is returned.
                    args.forEach { _item ->
                        _stmt.bindLong(_argIndex, _item.toLong())
                        _argIndex++
                    }
                    // Columns are resolved by name once before the loop, so a result missing any
                    // of them throws before a single row is read.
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
                    // Rows come back in SQLite's order, not in the order of args. A repeated id
                    // still yields its row only once because IN tests membership, so ids [3, 3]
                    // give one task.
                    while (_stmt.step()) {
                        val _item: TaskEntity
                        val _tmpTaskID: Int
                        // The stored integer is narrowed to Int with toInt(), which keeps the low
                        // 32 bits of the Long.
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
                        // The arguments are positional, so they must stay in the order of
                        // TaskEntity's constructor. Several of them are String?, so a swap would
                        // still compile.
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
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed on this path too.
                    return _result
                } finally {
                    // Closing happens whether mapping finished or threw, so an exception in a
                    // lookup or a step does not leave the statement open.
                    _stmt.close()
                }
            }
            else -> {
                // Reached for every kind other than 0, including negative or large values, and
                // does the same work as kind 0.
                val _stmt = (connection as androidx.sqlite.SQLiteConnection).prepare(sql)
                try {
                    var _argIndex = 1
                    // Same binding rule as above: the n-th id goes to placeholder n.
                    args.forEach { _item ->
                        _stmt.bindLong(_argIndex, _item.toLong())
                        _argIndex++
                    }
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
        }
    }
}
