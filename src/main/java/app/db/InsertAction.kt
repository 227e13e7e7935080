package app.db

import app.db.queries.MultiEntityInsertAdapter
import androidx.sqlite.SQLiteConnection

class InsertAction(
    val tabModule: TaskStepDao,
    val results: ArrayList<Any?>,
    val action: Int
) : (SQLiteConnection) -> Unit {

    /**
     * Action 0 selects the StepEntity adapter and 1 the FormulaEntity one; any other value selects
     * the TaskEntity one. The selected one must be a MultiEntityInsertAdapter, or the cast
     * throws.
     */
    override fun invoke(_connection: SQLiteConnection) {
        when (action) {
            0 -> (tabModule.__insertAdapterOfStepEntity as MultiEntityInsertAdapter).insert(_connection, results)
            1 -> (tabModule.__insertAdapterOfFormulaEntity as MultiEntityInsertAdapter).insert(_connection, results)
            else -> (tabModule.__insertAdapterOfTaskEntity as MultiEntityInsertAdapter).insert(_connection, results)
        }
    }
}
