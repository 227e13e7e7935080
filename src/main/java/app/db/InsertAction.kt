package app.db

import app.db.queries.MultiEntityInsertAdapter
import androidx.sqlite.SQLiteConnection

class InsertAction(
    val dao: TaskStepDao,
    val results: ArrayList<Any?>,
    val kind: Int
) : (SQLiteConnection) -> Unit {

    /**
     * Kind 0 selects the StepEntity adapter and 1 the FormulaEntity one; any other value selects
     * the TaskEntity one. The selected one must be a MultiEntityInsertAdapter, or the cast
     * throws.
     */
    override fun invoke(_connection: SQLiteConnection) {
        when (kind) {
            0 -> (dao.__insertAdapterOfStepEntity as MultiEntityInsertAdapter).insert(_connection, results)
            1 -> (dao.__insertAdapterOfFormulaEntity as MultiEntityInsertAdapter).insert(_connection, results)
            else -> (dao.__insertAdapterOfTaskEntity as MultiEntityInsertAdapter).insert(_connection, results)
        }
    }
}
