package app.db

import androidx.room.util.performSuspending
import app.db.queries.ScreenLambda
import com.example.mathup.data.local.entities.QuestionBlockEntity
import progress.ExamSessionEntity
import progress.ExamTask
import progress.SessionAnswer
import progress.SessionStep

// The DAO inserts whose bodies stand in ScreenLambda (kinds 1 to 7).

/** Kind 0 runs ScreenLambda kind 1 and every other kind runs kind 2. */
suspend fun TaskStepDao.insertBlocks(blocks: List<QuestionBlockEntity>) {
    performSuspending(__db, false, true, ScreenLambda(if (kind == 0) 1 else 2, this, blocks))
}

suspend fun StatsDao.insertItems(items: List<ExamTask>) {
    performSuspending(__db, false, true, ScreenLambda(3, this, ArrayList(items)))
}

/** Returns the new session's id. */
suspend fun StatsDao.saveTestSession(session: ExamSessionEntity): Long =
    performSuspending(__db, false, true, ScreenLambda(4, this, session)) as Long

suspend fun StatsDao.insertStep(step: SessionStep) {
    performSuspending(__db, false, true, ScreenLambda(6, this, step))
}

suspend fun StatsDao.insertAnswer(answer: SessionAnswer) {
    performSuspending(__db, false, true, ScreenLambda(7, this, answer))
}
