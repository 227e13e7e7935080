package app.db.queries

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.example.mathup.data.characters.entities.MathCharacterEntity
import com.example.mathup.data.local.entities.FormulaEntity
import com.example.mathup.data.local.entities.QuestionBlockEntity
import com.example.mathup.data.local.entities.StepEntity
import com.example.mathup.data.local.entities.TaskEntity
import progress.ExamSessionEntity
import progress.ExamTask
import progress.FormulaResult
import progress.SessionAnswer
import progress.SessionStep

/**
 * Insert adapter shared by several entities; [kind] selects the table, the insert
 * statement and how the entity's fields are bound to it.
 */
class MultiEntityInsertAdapter(val kind: Int) : EntityInsertAdapter<Any>() {

    /**
     * Returns the statement text for the configured kind. Each branch lists its columns in the
     * same order in which the matching branch of bind fills the numbered placeholders, so a column
     * added or moved here must be added or moved there too. Any kind outside 0 to 13 falls to the
     * ExamTaskEntity insert, the same fallback that bind uses.
     */
    override fun createQuery() : String {
        return when(kind){
            // With INSERT OR REPLACE, a row whose primary or unique key already exists is deleted
            // and written again from the bound values, so inserting the same entity twice updates
            // it instead of failing.
            0 -> "INSERT OR REPLACE INTO `math_characters` (`id`,`name`,`achievement`,`info`,`imageName`) VALUES (?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `QuestionBlockEntity` (`blockID`,`name`,`videoLink`,`referenceMaterial`) VALUES (?,?,?,?)"
            2 -> "INSERT OR REPLACE INTO `TaskEntity` (`taskID`,`description`,`drawingLink`,`answer`,`hint`,`given`,`blockOwnerID`) VALUES (?,?,?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `StepEntity` (`stepID`,`solutionVariant`,`stepDescription`,`stepAction`,`taskOwnerID`) VALUES (?,?,?,?,?)"
            4 -> "INSERT OR REPLACE INTO `FormulaEntity` (`formulaID`,`name`,`formula`,`blockOwnerID`) VALUES (?,?,?,?)"
            // Kinds 5 to 8 give the same statements as kinds 1 to 4, and bind fills them the same
            // way, so either number of a pair writes identical rows.
            5 -> "INSERT OR REPLACE INTO `QuestionBlockEntity` (`blockID`,`name`,`videoLink`,`referenceMaterial`) VALUES (?,?,?,?)"
            6 -> "INSERT OR REPLACE INTO `TaskEntity` (`taskID`,`description`,`drawingLink`,`answer`,`hint`,`given`,`blockOwnerID`) VALUES (?,?,?,?,?,?,?)"
            7 -> "INSERT OR REPLACE INTO `StepEntity` (`stepID`,`solutionVariant`,`stepDescription`,`stepAction`,`taskOwnerID`) VALUES (?,?,?,?,?)"
            8 -> "INSERT OR REPLACE INTO `FormulaEntity` (`formulaID`,`name`,`formula`,`blockOwnerID`) VALUES (?,?,?,?)"
            // With OR REPLACE, a second result for a formulaID that is already stored overwrites
            // both counts rather than adding to them, if formulaID is the table key.
            9 -> "INSERT OR REPLACE INTO `FormulaResultEntity` (`formulaID`,`correctCount`,`wrongCount`) VALUES (?,?,?)"
            // nullif(?, 0) stores NULL in place of a bound id of 0 and keeps any other value. An
            // entity with id 0 therefore lets SQLite choose the key when id is an integer primary
            // key, while id 12 is written as 12 and replaces an existing row 12.
            10 -> "INSERT OR REPLACE INTO `session_steps` (`id`,`taskId`,`stepIndex`,`isCorrect`,`answerLatex`) VALUES (nullif(?, 0),?,?,?,?)"
            11 -> "INSERT OR REPLACE INTO `session_answers` (`id`,`taskId`,`isCompleted`,`timestamp`) VALUES (nullif(?, 0),?,?,?)"
            // Kind 12 uses OR ABORT, so a sessionId that already exists makes the statement fail
            // instead of replacing the session; kind 13 replaces it. With sessionId 0, both kinds
            // let nullif hand key selection to SQLite.
            12 -> "INSERT OR ABORT INTO `ExamSessionEntity` (`sessionId`,`profile`,`remainingTimeSeconds`,`isCompleted`,`correctAnswersCount`) VALUES (nullif(?, 0),?,?,?,?)"
            13 -> "INSERT OR REPLACE INTO `ExamSessionEntity` (`sessionId`,`profile`,`remainingTimeSeconds`,`isCompleted`,`correctAnswersCount`) VALUES (nullif(?, 0),?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `ExamTaskEntity` (`id`,`sessionOwnerId`,`taskId`,`orderIndex`,`userAnswer`,`isCorrect`) VALUES (nullif(?, 0),?,?,?,?,?)"
        }
    }

    /**
     * Casts entity to the class that the kind's table expects, so an entity of another type throws
     * ClassCastException before any value is bound. Placeholders are numbered from 1, in the
     * column order of createQuery. Int fields are widened with toLong because integers are bound
     * as Long.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            // The id and all four text fields are bound directly, with no null check.
            0 -> {
                val item = entity as MathCharacterEntity
                statement.bindLong(1, item.id)
                statement.bindText(2, item.name)
                statement.bindText(3, item.achievement)
                statement.bindText(4, item.info)
                statement.bindText(5, item.imageName)
            }
            1 -> {
                val item = entity as QuestionBlockEntity
                statement.bindLong(1, item.blockID.toLong())
                // A nullable text column gets an explicit bindNull when its value is null, because
                // bindText takes a non-null String.
                if(item.name == null) statement.bindNull(2) else statement.bindText(2, item.name)
                if(item.videoLink == null) statement.bindNull(3) else statement.bindText(3, item.videoLink)
                if(item.referenceMaterial == null) statement.bindNull(4) else statement.bindText(4, item.referenceMaterial)
            }
            2 -> {
                val item = entity as TaskEntity
                // Both ids are bound as integers. blockOwnerID is the last placeholder, matching
                // its place at the end of the column list.
                statement.bindLong(1, item.taskID.toLong())
                if(item.description == null) statement.bindNull(2) else statement.bindText(2, item.description)
                if(item.drawingLink == null) statement.bindNull(3) else statement.bindText(3, item.drawingLink)
                if(item.answer == null) statement.bindNull(4) else statement.bindText(4, item.answer)
                if(item.hint == null) statement.bindNull(5) else statement.bindText(5, item.hint)
                if(item.given == null) statement.bindNull(6) else statement.bindText(6, item.given)
                statement.bindLong(7, item.blockOwnerID.toLong())
            }
            3 -> {
                val item = entity as StepEntity
                // taskOwnerID goes to placeholder 5, after the three nullable text columns.
                statement.bindLong(1, item.stepID.toLong())
                if(item.solutionVariant == null) statement.bindNull(2) else statement.bindText(2, item.solutionVariant)
                if(item.stepDescription == null) statement.bindNull(3) else statement.bindText(3, item.stepDescription)
                if(item.stepAction == null) statement.bindNull(4) else statement.bindText(4, item.stepAction)
                statement.bindLong(5, item.taskOwnerID.toLong())
            }
            4 -> {
                val item = entity as FormulaEntity
                statement.bindLong(1, item.formulaID.toLong())
                if(item.name == null) statement.bindNull(2) else statement.bindText(2, item.name)
                if(item.formula == null) statement.bindNull(3) else statement.bindText(3, item.formula)
                statement.bindLong(4, item.blockOwnerID.toLong())
            }
            5 -> {
                // Same binding as kind 1.
                val item = entity as QuestionBlockEntity
                statement.bindLong(1, item.blockID.toLong())
                if(item.name == null) statement.bindNull(2) else statement.bindText(2, item.name)
                if(item.videoLink == null) statement.bindNull(3) else statement.bindText(3, item.videoLink)
                if(item.referenceMaterial == null) statement.bindNull(4) else statement.bindText(4, item.referenceMaterial)
            }
            6 -> {
                // Same binding as kind 2.
                val item = entity as TaskEntity
                statement.bindLong(1, item.taskID.toLong())
                if(item.description == null) statement.bindNull(2) else statement.bindText(2, item.description)
                if(item.drawingLink == null) statement.bindNull(3) else statement.bindText(3, item.drawingLink)
                if(item.answer == null) statement.bindNull(4) else statement.bindText(4, item.answer)
                if(item.hint == null) statement.bindNull(5) else statement.bindText(5, item.hint)
                if(item.given == null) statement.bindNull(6) else statement.bindText(6, item.given)
                statement.bindLong(7, item.blockOwnerID.toLong())
            }
            7 -> {
                // Same binding as kind 3.
                val item = entity as StepEntity
                statement.bindLong(1, item.stepID.toLong())
                if(item.solutionVariant == null) statement.bindNull(2) else statement.bindText(2, item.solutionVariant)
                if(item.stepDescription == null) statement.bindNull(3) else statement.bindText(3, item.stepDescription)
                if(item.stepAction == null) statement.bindNull(4) else statement.bindText(4, item.stepAction)
                statement.bindLong(5, item.taskOwnerID.toLong())
            }
            8 -> {
                // Same binding as kind 4.
                val item = entity as FormulaEntity
                statement.bindLong(1, item.formulaID.toLong())
                if(item.name == null) statement.bindNull(2) else statement.bindText(2, item.name)
                if(item.formula == null) statement.bindNull(3) else statement.bindText(3, item.formula)
                statement.bindLong(4, item.blockOwnerID.toLong())
            }
            9 -> {
                val item = entity as FormulaResult
                // All three values are Int fields, widened to Long. None of them is null-checked.
                statement.bindLong(1, item.formulaID.toLong())
                statement.bindLong(2, item.correctCount.toLong())
                statement.bindLong(3, item.wrongCount.toLong())
            }
            10 -> {
                val item = entity as SessionStep
                // An id of 0 becomes NULL through the nullif in the statement, so a new step can
                // leave the id at 0 and still receive a generated key.
                statement.bindLong(1, item.id)
                statement.bindLong(2, item.taskId)
                statement.bindLong(3, item.stepIndex.toLong())
                // SQLite has no boolean type, so a flag is stored as 1 for true and 0 for false.
                // Readers of the column must map it back the same way.
                statement.bindLong(4, if (item.isCorrect) 1L else 0L)
                statement.bindText(5, item.answerLatex)
            }
            11 -> {
                val item = entity as SessionAnswer
                // As with session steps, an id of 0 is turned into NULL by the statement text.
                statement.bindLong(1, item.id)
                statement.bindLong(2, item.taskId)
                statement.bindLong(3, if (item.isCompleted) 1L else 0L)
                // timestamp is already a Long and is bound unchanged.
                statement.bindLong(4, item.timestamp)
            }
            12 -> {
                val item = entity as ExamSessionEntity
                statement.bindLong(1, item.sessionId) // sessionId
                // profile is bound with bindText directly, with no null branch.
                statement.bindText(2, item.profile)  // profile
                statement.bindLong(3, item.remainingTimeSeconds.toLong()) // remaining
                statement.bindLong(4, if (item.isCompleted) 1L else 0L) // completed
                statement.bindLong(5, item.correctAnswersCount.toLong()) // correctCount
            }
            // Same binding as kind 12. Only the conflict clause in createQuery differs, so with an
            // existing sessionId, kind 12 fails and kind 13 overwrites.
            13 -> {
                val item = entity as ExamSessionEntity
                statement.bindLong(1, item.sessionId) // sessionId
                statement.bindText(2, item.profile)  // profile
                statement.bindLong(3, item.remainingTimeSeconds.toLong()) // remaining
                statement.bindLong(4, if (item.isCompleted) 1L else 0L) // completed
                statement.bindLong(5, item.correctAnswersCount.toLong()) // correctCount
            }
            else -> {
                val item = entity as ExamTask
                // id goes through nullif, so 0 lets SQLite choose the key. sessionOwnerId is bound
                // as given.
                statement.bindLong(1, item.id)
                statement.bindLong(2, item.sessionOwnerId)
                statement.bindLong(3, item.taskId.toLong())
                statement.bindLong(4, item.orderIndex.toLong())
                // userAnswer may be null and is then stored as NULL.
                if(item.userAnswer == null) statement.bindNull(5) else statement.bindText(5, item.userAnswer)
                // isCorrect is nullable and maps to three stored states: null stays null, true
                // becomes 1 and false becomes 0. For example, false gives correctVal 0, which
                // binds 0L, not NULL.
                val correctVal = item.isCorrect?.let { if (it) 1 else 0 }
                if(correctVal == null) statement.bindNull(6) else statement.bindLong(6, correctVal.toLong())
            }
        }
    }
}
