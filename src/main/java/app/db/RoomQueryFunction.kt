/*
 * Bundles several single-id database reads, writes and settings, plus a grid drawing, into one
 * function value that takes an untyped argument. invoke switches on kind, casts the argument to
 * the type that branch needs and passes it to a private helper. Each SQL helper binds value as the
 * only parameter, steps the statement and closes it in a finally block, so the statement is
 * released even if mapping throws. Read helpers look up column indexes by name and map rows to
 * entities, turning NULL text into null and integer flags into booleans. No field changes after
 * construction, so one instance can be invoked repeatedly with the same result shape.
 */
package app.db

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.mathup.data.local.entities.FormulaEntity
import com.example.mathup.data.local.entities.QuestionBlockEntity
import progress.ExamTask
import progress.SessionAnswer
import progress.SessionStep

/**
 * One function object for several id-bound operations: [kind] picks the query,
 * the grid drawing or the auto-closing database call, and [value] is the bound id
 * (or, for the grid, the packed scroll offset).
 */
class RoomQueryFunction(val value: Long, val kind: Int) : (Any?) -> Any? {

    /**
     * The argument must match the kind; any other type fails the cast with ClassCastException.
     * Kinds 0 and 2 share a branch, as do 1 and 3, and every kind outside 0..12 falls through to
     * setting the page size.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0, 2 -> selectFormulasByBlock(arg as SQLiteConnection)
        1, 3 -> selectQuestionBlock(arg as SQLiteConnection)
        4 -> selectSessionSteps(arg as SQLiteConnection)
        5 -> selectSessionAnswer(arg as SQLiteConnection)
        6 -> selectExamTasks(arg as SQLiteConnection)
        7 -> execute(arg as SQLiteConnection, "DELETE FROM session_answers WHERE taskId = ?")
        8 -> execute(arg as SQLiteConnection, "DELETE FROM session_steps WHERE taskId = ?")
        9 -> execute(arg as SQLiteConnection, "UPDATE ExamSessionEntity SET isCompleted = 1 WHERE sessionId = ?")
        10 -> execute(arg as SQLiteConnection, "DELETE FROM ExamTaskEntity WHERE sessionOwnerId = ?")
        11 -> drawGrid(arg as DrawScope)
        // The result of setMaximumSize is returned to the caller, while the write kinds 7 to 10
        // and the page-size branch yield Unit.
        12 -> (arg as SupportSQLiteDatabase).setMaximumSize(value)
        else -> (arg as SupportSQLiteDatabase).pageSize = value
    }

    /**
     * Collects every formula whose blockOwnerID equals value, in the order the statement steps
     * them. An empty list is returned when no row matches.
     */
    private fun selectFormulasByBlock(connection: SQLiteConnection): List<FormulaEntity> {
        val statement = connection.prepare("SELECT * FROM FormulaEntity WHERE blockOwnerID = ?")
        try {
            statement.bindLong(1, value)
            // Indexes are resolved once, before stepping, so a missing column throws before any
            // row is read.
            val formulaIdIndex = getColumnIndexOrThrow(statement, "formulaID")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val formulaIndex = getColumnIndexOrThrow(statement, "formula")
            val blockOwnerIdIndex = getColumnIndexOrThrow(statement, "blockOwnerID")
            val list = ArrayList<FormulaEntity>()
            while (statement.step()) {
                // Ids are read as 64-bit values and narrowed with toInt, which keeps only the low
                // 32 bits.
                val formulaId = statement.getLong(formulaIdIndex).toInt()
                // name and formula are nullable columns and become null. The id columns are read
                // without a null check.
                val name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                val formula = if (statement.isNull(formulaIndex)) null else statement.getText(formulaIndex)
                val blockOwnerId = statement.getLong(blockOwnerIdIndex).toInt()
                list.add(FormulaEntity(formulaId, name, formula, blockOwnerId))
            }
            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Maps at most the first matching row; the block id is expected to identify one block.
     */
    private fun selectQuestionBlock(connection: SQLiteConnection): QuestionBlockEntity? {
        val statement = connection.prepare("SELECT * FROM QuestionBlockEntity WHERE blockID = ?")
        try {
            statement.bindLong(1, value)
            val blockIdIndex = getColumnIndexOrThrow(statement, "blockID")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val videoLinkIndex = getColumnIndexOrThrow(statement, "videoLink")
            val referenceMaterialIndex = getColumnIndexOrThrow(statement, "referenceMaterial")
            // A false step means no row matched, so the caller gets null rather than an exception.
            if (!statement.step()) {
                return null
            }
            val blockId = statement.getLong(blockIdIndex).toInt()
            val name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
            val videoLink = if (statement.isNull(videoLinkIndex)) null else statement.getText(videoLinkIndex)
            val referenceMaterial =
                if (statement.isNull(referenceMaterialIndex)) null else statement.getText(referenceMaterialIndex)
            return QuestionBlockEntity(blockId, name, videoLink, referenceMaterial)
        } finally {
            statement.close()
        }
    }

    private fun selectSessionSteps(connection: SQLiteConnection): List<SessionStep> {
        val statement = connection.prepare("SELECT * FROM session_steps WHERE taskId = ?")
        try {
            statement.bindLong(1, value)
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val taskIdIndex = getColumnIndexOrThrow(statement, "taskId")
            val stepIndexIndex = getColumnIndexOrThrow(statement, "stepIndex")
            val isCorrectIndex = getColumnIndexOrThrow(statement, "isCorrect")
            val answerLatexIndex = getColumnIndexOrThrow(statement, "answerLatex")
            val list = ArrayList<SessionStep>()
            while (statement.step()) {
                val id = statement.getLong(idIndex)
                val taskId = statement.getLong(taskIdIndex)
                val stepIndex = statement.getLong(stepIndexIndex).toInt()
                // Any nonzero stored flag counts as correct. For example, 1 or 2 give true and 0
                // gives false.
                val isCorrect = statement.getLong(isCorrectIndex).toInt() != 0
                val answerLatex = statement.getText(answerLatexIndex)
                list.add(SessionStep(id, taskId, stepIndex, isCorrect, answerLatex))
            }
            return list
        } finally {
            statement.close()
        }
    }

    private fun selectSessionAnswer(connection: SQLiteConnection): SessionAnswer? {
        // LIMIT 1 keeps the result to one answer even when several rows share the taskId. Which
        // row is returned then is not fixed by an ORDER BY.
        val statement = connection.prepare("SELECT * FROM session_answers WHERE taskId = ? LIMIT 1")
        try {
            statement.bindLong(1, value)
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val taskIdIndex = getColumnIndexOrThrow(statement, "taskId")
            val isCompletedIndex = getColumnIndexOrThrow(statement, "isCompleted")
            val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
            if (!statement.step()) {
                return null
            }
            val id = statement.getLong(idIndex)
            val taskId = statement.getLong(taskIdIndex)
            val isCompleted = statement.getLong(isCompletedIndex).toInt() != 0
            val timestamp = statement.getLong(timestampIndex)
            return SessionAnswer(id, taskId, isCompleted, timestamp)
        } finally {
            statement.close()
        }
    }

    /**
     * Lists all tasks owned by the session id in value. userAnswer and isCorrect stay null for
     * tasks that have no answer or grade yet.
     */
    private fun selectExamTasks(connection: SQLiteConnection): List<ExamTask> {
        val statement = connection.prepare("SELECT * FROM ExamTaskEntity WHERE sessionOwnerId = ?")
        try {
            statement.bindLong(1, value)
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val sessionOwnerIdIndex = getColumnIndexOrThrow(statement, "sessionOwnerId")
            val taskIdIndex = getColumnIndexOrThrow(statement, "taskId")
            val orderIndexIndex = getColumnIndexOrThrow(statement, "orderIndex")
            val userAnswerIndex = getColumnIndexOrThrow(statement, "userAnswer")
            val isCorrectIndex = getColumnIndexOrThrow(statement, "isCorrect")
            val list = ArrayList<ExamTask>()
            while (statement.step()) {
                val id = statement.getLong(idIndex)
                val sessionOwnerId = statement.getLong(sessionOwnerIdIndex)
                val taskId = statement.getLong(taskIdIndex).toInt()
                val orderIndex = statement.getLong(orderIndexIndex).toInt()
                val userAnswer = if (statement.isNull(userAnswerIndex)) null else statement.getText(userAnswerIndex)
                // A NULL column means the task has not been graded yet.
                val isCorrect =
                    if (statement.isNull(isCorrectIndex)) null else statement.getLong(isCorrectIndex).toInt() != 0
                list.add(ExamTask(id, sessionOwnerId, taskId, orderIndex, userAnswer, isCorrect))
            }
            return list
        } finally {
            statement.close()
        }
    }

    /** Runs a write statement that takes [value] as its only argument. */
    private fun execute(connection: SQLiteConnection, sql: String) {
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, value)
            // One step runs the write. The boolean it returns is ignored because these statements
            // produce no rows.
            statement.step()
        } finally {
            statement.close()
        }
    }

    /** Draws a light grid whose lines are shifted by the offset packed into [value]. */
    private fun drawGrid(scope: DrawScope) {
        // value packs two float bit patterns: the high 32 bits hold the x offset and the low 32
        // bits hold the y offset. Taking the offset modulo GRID_STEP and negating it keeps the
        // first line within one step of the edge. For example, an x offset of 100f gives 100 % 40
        // = 20, so lines start at -20 and then fall at 20, 60 and so on.
        var x = -(Float.fromBits((value shr 32).toInt()) % GRID_STEP)
        var y = -(Float.fromBits((value and 0xffffffffL).toInt()) % GRID_STEP)
        val width = scope.size.width
        val height = scope.size.height
        // The comparison uses <=, so a line that lands exactly on the right edge is still drawn.
        // Each vertical line spans the full height.
        while (x <= width) {
            scope.drawLine(Color.LightGray, Offset(x, 0f), Offset(x, height), strokeWidth = 0.5f)
            x += GRID_STEP
        }
        // Horizontal lines use the same stepping from the y start and span the full width.
        while (y <= height) {
            scope.drawLine(Color.LightGray, Offset(0f, y), Offset(width, y), strokeWidth = 0.5f)
            y += GRID_STEP
        }
    }

    private companion object {
        /**
         * Spacing between grid lines in draw-scope units, shared by both axes and by the modulo
         * that aligns the offset.
         */
        const val GRID_STEP = 40f
    }
}
