/*
 * Loads the default formula once through the database's DAO, suspending until it returns.
 */
package app.ui.formulas

import com.example.mathup.data.local.db.MathUpDatabase

class FormulaLoadAction(private val database: MathUpDatabase)  {
    suspend fun load() = database.getMathUpDao().getDefaultFormulaOnce()
}
