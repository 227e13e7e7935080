package app.db

import app.db.queries.MultiEntityInsertAdapter

/** Inserts [items] through one of the [dao]'s insert adapters, chosen by [kind]. */
class InsertFunction(val dao: TaskStepDao, val items: ArrayList<Any?>, val kind: Int): (Any?) -> Any? {
    override operator fun invoke(connection: Any?): Any? {
        when(kind) {
            // Kind 0 uses the StepEntity adapter and kind 1 the FormulaEntity one. Every other
            // kind inserts through the TaskEntity adapter.
            0 -> {
                (dao.__insertAdapterOfStepEntity as MultiEntityInsertAdapter).insert(connection as androidx.sqlite.SQLiteConnection, items)
            }
            1 -> {
                (dao.__insertAdapterOfFormulaEntity as MultiEntityInsertAdapter).insert(connection as androidx.sqlite.SQLiteConnection, items)
            }
            else -> {
                (dao.__insertAdapterOfTaskEntity as MultiEntityInsertAdapter).insert(connection as androidx.sqlite.SQLiteConnection, items)
            }
        }
        // The insert's result is dropped, and callers always get Unit.
        return Unit
    }
}
