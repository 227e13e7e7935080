/*
 * Reads and writes exam statistics through Room's performSuspending. Reads pass read-only with no
 * transaction, and writes pass writable inside a transaction. Simple queries are chosen by a key
 * and a kind number in RoomQueryFunction, or by shared query objects. The three UPDATEs go through
 * the private update, which binds its arguments by position, and inserts use
 * MultiEntityInsertAdapter instances. On a StatsDao, calls to insertItems, saveTestSession,
 * insertStep and insertAnswer resolve to these members, because Kotlin prefers a member over an
 * extension with the same signature.
 */
package app.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.db.queries.ChallengeDao_getTotalTrophies
import app.db.queries.FormulaDao_getFormulaResults
import app.db.queries.FormulaDao_getGlobalAccuracy
import app.db.queries.MultiEntityInsertAdapter
import app.db.queries.SessionDao_getAllSessionAnswers
import app.db.queries.SessionDao_getTotalSuccessfulTasksCount
import progress.ExamSessionEntity
import progress.ExamTask
import progress.FormulaResult
import progress.SessionAnswer
import progress.SessionStep

/** The DAO of StatsDatabase; the inserts that run through ScreenLambda are in DaoInserts.kt. */
class StatsDao(val __db: RoomDatabase) {
    /**
     * Each adapter is built with its own kind number; the insert methods below use the one for
     * their entity.
     */
    val formulaResultInsertAdapter = MultiEntityInsertAdapter(9)
    val sessionStepInsertAdapter = MultiEntityInsertAdapter(10)
    val sessionAnswerInsertAdapter = MultiEntityInsertAdapter(11)
    val examSessionInsertAdapter = MultiEntityInsertAdapter(12)
    val examTaskInsertAdapter = MultiEntityInsertAdapter(14)

    /**
     * true, false means read-only with no transaction. The id and kind 4 choose the query inside
     * RoomQueryFunction.
     */
    suspend fun getStepsForTask(taskId: Long): List<SessionStep> =
        performSuspending(__db, true, false, RoomQueryFunction(taskId, 4)) as List<SessionStep>

    /**
     * The Int id is widened to Long, the key type RoomQueryFunction takes.
     */
    suspend fun getAnswerForTask(taskId: Int): SessionAnswer? =
        performSuspending(__db, true, false, RoomQueryFunction(taskId.toLong(), 5)) as SessionAnswer?

    suspend fun getTasksForExam(sessionId: Long): List<ExamTask> =
        performSuspending(__db, true, false, RoomQueryFunction(sessionId, 6)) as List<ExamTask>

    /**
     * false, true means a write inside a transaction, as for each delete and update here.
     */
    suspend fun deleteAnswersForTask(taskId: Long) {
        performSuspending(__db, false, true, RoomQueryFunction(taskId, 7))
    }

    suspend fun deleteStepsForTask(taskId: Long) {
        performSuspending(__db, false, true, RoomQueryFunction(taskId, 8))
    }

    /** Marks the session completed. */
    suspend fun updateAttemptStatus(sessionId: Long) {
        performSuspending(__db, false, true, RoomQueryFunction(sessionId, 9))
    }

    /** Deletes the session's tasks. */
    suspend fun deleteTasksForExam(sessionId: Long) {
        performSuspending(__db, false, true, RoomQueryFunction(sessionId, 10))
    }

    suspend fun getCompletedAnswers(): List<SessionAnswer> =
        performSuspending(__db, true, false, SessionDao_getAllSessionAnswers)

    suspend fun getTotalSuccessfulTasksCount(): Int =
        performSuspending(__db, true, false, SessionDao_getTotalSuccessfulTasksCount)

    suspend fun getTotalTrophies(): Int = performSuspending(__db, true, false, ChallengeDao_getTotalTrophies)

    suspend fun getFormulaResults(): List<FormulaResult> = performSuspending(__db, true, false, FormulaDao_getFormulaResults)

    suspend fun getGlobalAccuracy(): Float = performSuspending(__db, true, false, FormulaDao_getGlobalAccuracy)

    /** Stores the user's answer to the task [taskId] of the session. */
    suspend fun saveAnswer(sessionId: Long, taskId: Int, answer: String?) {
        // Arguments follow the placeholders in order, and a null answer is bound as SQL NULL.
        update("UPDATE ExamTaskEntity SET userAnswer = ? WHERE sessionOwnerId = ? AND taskId = ?", answer, sessionId, taskId.toLong())
    }

    suspend fun updateAnswer(sessionId: Long, isCorrect: Boolean, taskId: Int) {
        // The flag is stored as 1 or 0 and passed as a Long, because update binds only Long,
        // String or null.
        update("UPDATE ExamTaskEntity SET isCorrect = ? WHERE sessionOwnerId = ? AND taskId = ?", if (isCorrect) 1L else 0L, sessionId, taskId.toLong())
    }

    suspend fun updateScore(correctAnswersCount: Int, sessionId: Long) {
        // The count becomes a Long for the same reason.
        update("UPDATE ExamSessionEntity SET correctAnswersCount = ? WHERE sessionId = ?", correctAnswersCount.toLong(), sessionId)
    }

    suspend fun insertItems(items: List<ExamTask>) {
        performSuspending(__db, false, true) { connection: SQLiteConnection -> examTaskInsertAdapter.insert(connection, items) }
    }

    /**
     * Returns the row id the adapter reports for the new session.
     */
    suspend fun saveTestSession(session: ExamSessionEntity): Long =
        performSuspending(__db, false, true) { connection: SQLiteConnection -> examSessionInsertAdapter.insertAndReturnId(connection, session) }

    suspend fun insertStep(step: SessionStep) {
        performSuspending(__db, false, true) { connection: SQLiteConnection -> sessionStepInsertAdapter.insert(connection, step) }
    }

    suspend fun insertAnswer(answer: SessionAnswer) {
        performSuspending(__db, false, true) { connection: SQLiteConnection -> sessionAnswerInsertAdapter.insert(connection, answer) }
    }

    /** The newest unfinished session of the profile, or null. */
    suspend fun getUnfinishedSession(profile: String): ExamSessionEntity? =
        performSuspending(__db, true, false) { connection: SQLiteConnection ->
            val statement = connection.prepare("SELECT * FROM ExamSessionEntity WHERE profile = ? AND isCompleted = 0 ORDER BY sessionId DESC LIMIT 1")
            // The row is read by column position 0 to 4, so the result depends on the table's
            // column order. A nonzero column 3 becomes true, and no matching row gives null.
            try {
                statement.bindText(1, profile)
                if (statement.step()) ExamSessionEntity(statement.getLong(0), statement.getText(1), statement.getLong(2).toInt(), statement.getLong(3) != 0L, statement.getLong(4).toInt()) else null
            } finally {
                // Runs even when binding or reading throws, so the statement is always closed.
                statement.close()
            }
        }

    /**
     * Binds args from index 1: null as NULL, Long as an integer, and anything else as text after a
     * cast to String, so an Int would throw ClassCastException. For example, updateScore(7, 3)
     * binds 7L and then 3L. One step runs the statement, and close runs even on failure.
     */
    private suspend fun update(sql: String, vararg args: Any?) {
        performSuspending(__db, false, true) { connection: SQLiteConnection ->
            val statement = connection.prepare(sql)
            try {
                args.forEachIndexed { index, arg ->
                    when (arg) {
                        null -> statement.bindNull(index + 1)
                        is Long -> statement.bindLong(index + 1, arg)
                        else -> statement.bindText(index + 1, arg as String)
                    }
                }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
