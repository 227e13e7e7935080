package app.db

import app.db.queries.MultiEntityInsertAdapter
import functions.ValueCallback
import sqlite.SqliteConnection

class InsertAction(
    val tabModule: TaskStepDao,
    val results: ArrayList<TaskStep?>,
    val action: Int
) : ValueCallback<SqliteConnection, Unit> {

    /**
     * Action 0 selects taskModule and 1 selects taskDaoProvider; any other value selects
     * taskStepDaoProvider. The selected one must be a MultiEntityInsertAdapter, or the cast
     * throws.
     */
    override fun invoke(_connection: SqliteConnection) {
        when (action) {
            0 -> (tabModule.taskModule as MultiEntityInsertAdapter<TaskStep?>).insert(_connection, results)
            1 -> (tabModule.taskDaoProvider as MultiEntityInsertAdapter<TaskStep?>).insert(_connection, results)
            else -> (tabModule.taskStepDaoProvider as MultiEntityInsertAdapter<TaskStep?>).insert(_connection, results)
        }
    }
}
