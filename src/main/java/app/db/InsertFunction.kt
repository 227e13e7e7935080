package app.db

import app.db.queries.MultiEntityInsertAdapter

/** Inserts [items] through one of the [dao]'s insert adapters, chosen by [kind]. */
class InsertFunction(val dao: TaskStepDao, val items: ArrayList<Any?>, val kind: Int): (Any?) -> Any? {
    override operator fun invoke(connection: Any?): Any? {
        when(kind) {
            // Kind 0 uses the FormulaResult adapter and kind 1 uses FormulaResult_1. Every other
            // kind inserts through the StepEntity adapter.
            0 -> {
                (dao.__insertAdapterOfFormulaResult as MultiEntityInsertAdapter).insert(connection as androidx.sqlite.SQLiteConnection, items)
            }
            1 -> {
                (dao.__insertAdapterOfFormulaResult_1 as MultiEntityInsertAdapter).insert(connection as androidx.sqlite.SQLiteConnection, items)
            }
            else -> {
                (dao.__insertAdapterOfStepEntity as MultiEntityInsertAdapter).insert(connection as androidx.sqlite.SQLiteConnection, items)
            }
        }
        // The insert's result is dropped, and callers always get Unit.
        return Unit
    }
}
