/*
 * Empties four content tables in one Room write transaction on db.
 */
package app.settings.refresh

import androidx.room.util.performSuspending
import app.db.queries.AppDatabase_clearFormulas
import app.db.queries.AppDatabase_clearQuestionBlocks
import app.db.queries.AppDatabase_clearSteps
import app.db.queries.AppDatabase_clearTasks
import com.example.mathup.data.local.db.MathUpDatabase

/** Empties the content tables, so the next sync fills them afresh. */
suspend fun ClearContentAction(db: MathUpDatabase) {
    // The false and true ask for a writable connection inside a transaction, so a failing clear
    // rolls back the clears before it.
    performSuspending(db, false, true) { connection ->
        AppDatabase_clearQuestionBlocks(connection)
        AppDatabase_clearTasks(connection)
        AppDatabase_clearSteps(connection)
        AppDatabase_clearFormulas(connection)
    }
}
