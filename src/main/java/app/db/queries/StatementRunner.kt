/*
 * Defines standalone lambdas that run fixed SQL against a SQLiteConnection, plus navigation
 * transition and back-stack option blocks, a WebView factory and an HTML table-row builder. Every
 * SQL lambda prepares one statement, steps it, and closes it in a finally block. Row-returning
 * lambdas look up their column indices by name, then copy each row into an entity. Clear lambdas
 * delete the whole table in one step. The count and accuracy lambdas read column 0 of a single
 * aggregate row and fall back to zero.
 */
package app.db.queries

import android.content.Context
import android.graphics.Color
import android.webkit.WebView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.example.mathup.data.characters.entities.MathCharacterEntity
import com.example.mathup.data.local.entities.FormulaEntity
import androidx.navigation.NavOptionsBuilder
import progress.FormulaResult
import progress.SessionAnswer

// ===============================
// FormulaMarathonDatabase
// ===============================

val FormulaMarathonDatabase_clearAll: (SQLiteConnection) -> Unit = { connection ->
    val statement = connection.prepare("DELETE FROM math_characters")
    try {
        // A single step runs the DELETE. It produces no rows, so the Boolean result is ignored.
        // With no WHERE clause, every row of math_characters is removed.
        statement.step()
    } finally {
        // Closing in finally releases the prepared statement even when step throws, so a failed
        // delete does not leak it.
        statement.close()
    }
}

val FormulaMarathonDatabase_getAll: (SQLiteConnection) -> List<MathCharacterEntity> = { connection ->
    val statement = connection.prepare("SELECT * FROM math_characters")
    try {
        // Indices are resolved by name once, before the loop, so the column order of SELECT * does
        // not matter. A missing column throws here before any row is read.
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val nameIndex = getColumnIndexOrThrow(statement, "name")
        val achievementIndex = getColumnIndexOrThrow(statement, "achievement")
        val infoIndex = getColumnIndexOrThrow(statement, "info")
        val imageNameIndex = getColumnIndexOrThrow(statement, "imageName")

        val result = ArrayList<MathCharacterEntity>()
        // step returns true while a row is available and false at the end, so an empty table gives
        // an empty list rather than null.
        while (statement.step()) {
            result.add(
                MathCharacterEntity(
                    id = statement.getLong(idIndex),
                    name = statement.getText(nameIndex),
                    achievement = statement.getText(achievementIndex),
                    info = statement.getText(infoIndex),
                    imageName = statement.getText(imageNameIndex)
                )
            )
        }
        // The last expression of the try block is the lambda's result; the finally block still
        // closes the statement after it is computed.
        result
    } finally {
        statement.close()
    }
}

// ===============================
// AppDatabase
// ===============================

val AppDatabase_clearQuestionBlocks: (SQLiteConnection) -> Unit = { connection ->
    val statement = connection.prepare("DELETE FROM QuestionBlockEntity")
    try {
        // The statement is the same shape as the other clear lambdas and empties
        // QuestionBlockEntity with no filter.
        statement.step()
    } finally {
        statement.close()
    }
}

val AppDatabase_clearFormulas: (SQLiteConnection) -> Unit = { connection ->
    val statement = connection.prepare("DELETE FROM FormulaEntity")
    try {
        statement.step()
    } finally {
        statement.close()
    }
}

val AppDatabase_clearTasks: (SQLiteConnection) -> Unit = { connection ->
    val statement = connection.prepare("DELETE FROM TaskEntity")
    try {
        statement.step()
    } finally {
        statement.close()
    }
}

val AppDatabase_clearSteps: (SQLiteConnection) -> Unit = { connection ->
    val statement = connection.prepare("DELETE FROM StepEntity")
    try {
        statement.step()
    } finally {
        statement.close()
    }
}

val AppDatabase_getAllFormulas: (SQLiteConnection) -> List<FormulaEntity> = { connection ->
    val statement = connection.prepare("SELECT * FROM FormulaEntity")
    try {
        // formulaID and blockOwnerID are read as Long and narrowed with toInt, so stored values
        // outside the Int range wrap instead of failing.
        val formulaIDIndex = getColumnIndexOrThrow(statement, "formulaID")
        val nameIndex = getColumnIndexOrThrow(statement, "name")
        val formulaIndex = getColumnIndexOrThrow(statement, "formula")
        val blockOwnerIDIndex = getColumnIndexOrThrow(statement, "blockOwnerID")

        val result = ArrayList<FormulaEntity>()
        while (statement.step()) {
            result.add(
                FormulaEntity(
                    formulaID = statement.getLong(formulaIDIndex).toInt(),
                    name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex),
                    formula = if (statement.isNull(formulaIndex)) null else statement.getText(formulaIndex),
                    blockOwnerID = statement.getLong(blockOwnerIDIndex).toInt()
                )
            )
        }
        result
    } finally {
        statement.close()
    }
}

/**
 * This runs the same query with the same mapping as AppDatabase_getAllFormulas, so both return
 * equal lists for the same table contents.
 */
val AppDatabase_getAllFormulasList: (SQLiteConnection) -> List<FormulaEntity> = { connection ->
    val statement = connection.prepare("SELECT * FROM FormulaEntity")
    try {
        val formulaIDIndex = getColumnIndexOrThrow(statement, "formulaID")
        val nameIndex = getColumnIndexOrThrow(statement, "name")
        val formulaIndex = getColumnIndexOrThrow(statement, "formula")
        val blockOwnerIDIndex = getColumnIndexOrThrow(statement, "blockOwnerID")

        val result = ArrayList<FormulaEntity>()
        while (statement.step()) {
            result.add(
                FormulaEntity(
                    formulaID = statement.getLong(formulaIDIndex).toInt(),
                    name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex),
                    formula = if (statement.isNull(formulaIndex)) null else statement.getText(formulaIndex),
                    blockOwnerID = statement.getLong(blockOwnerIDIndex).toInt()
                )
            )
        }
        result
    } finally {
        statement.close()
    }
}

// ===============================
// QuizAppDatabase
// ===============================

val QuizAppDatabase_clearFormulas: (SQLiteConnection) -> Unit = { connection ->
    val statement = connection.prepare("DELETE FROM FormulaEntity")
    try {
        // The SQL is identical to AppDatabase_clearFormulas; both remove every FormulaEntity row
        // on whatever connection is passed.
        statement.step()
    } finally {
        statement.close()
    }
}

val QuizAppDatabase_clearQuestionBlockEntities: (SQLiteConnection) -> Unit = { connection ->
    val statement = connection.prepare("DELETE FROM QuestionBlockEntity")
    try {
        statement.step()
    } finally {
        statement.close()
    }
}

val QuizAppDatabase_clearTaskEntities: (SQLiteConnection) -> Unit = { connection ->
    val statement = connection.prepare("DELETE FROM TaskEntity")
    try {
        statement.step()
    } finally {
        statement.close()
    }
}

val QuizAppDatabase_clearStepEntities: (SQLiteConnection) -> Unit = { connection ->
    val statement = connection.prepare("DELETE FROM StepEntity")
    try {
        statement.step()
    } finally {
        statement.close()
    }
}

// ===============================
// ChallengeDao
// ===============================

val ChallengeDao_getTotalTrophies: (SQLiteConnection) -> Int = { connection ->
    val statement = connection.prepare("SELECT COUNT(*) FROM ExamSessionEntity")
    try {
        // COUNT(*) without GROUP BY always returns one row, even for an empty table, so the 0L
        // branch only covers a step that reports no row. The Long is then narrowed to Int.
        val value = if (statement.step()) statement.getLong(0) else 0L
        value.toInt()
    } finally {
        statement.close()
    }
}

// ===============================
// SessionDao
// ===============================

val SessionDao_getAllSessionAnswers: (SQLiteConnection) -> List<SessionAnswer> = { connection ->
    val statement = connection.prepare("SELECT * FROM session_answers WHERE isCompleted = 1")
    try {
        // The WHERE clause keeps only rows with isCompleted = 1. As a result, the mapped
        // isCompleted (any value other than 0 means true) is true for every returned answer.
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val taskIdIndex = getColumnIndexOrThrow(statement, "taskId")
        val isCompletedIndex = getColumnIndexOrThrow(statement, "isCompleted")
        val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")

        val result = ArrayList<SessionAnswer>()
        while (statement.step()) {
            result.add(
                SessionAnswer(
                    id = statement.getLong(idIndex),
                    taskId = statement.getLong(taskIdIndex),
                    isCompleted = statement.getLong(isCompletedIndex).toInt() != 0,
                    timestamp = statement.getLong(timestampIndex)
                )
            )
        }
        result
    } finally {
        statement.close()
    }
}

/**
 * This counts the same rows that SessionDao_getAllSessionAnswers returns, so on unchanged data it
 * equals that list's size.
 */
val SessionDao_getTotalSuccessfulTasksCount: (SQLiteConnection) -> Int = { connection ->
    val statement = connection.prepare("SELECT COUNT(*) FROM session_answers WHERE isCompleted = 1")
    try {
        val value = if (statement.step()) statement.getLong(0) else 0L
        value.toInt()
    } finally {
        statement.close()
    }
}

// ===============================
// FormulaDao
// ===============================

val FormulaDao_getFormulaResults: (SQLiteConnection) -> List<FormulaResult> = { connection ->
    val statement = connection.prepare("SELECT * FROM FormulaResultEntity")
    try {
        // Each FormulaResultEntity row maps to one FormulaResult, with all three columns narrowed
        // from Long to Int.
        val formulaIDIndex = getColumnIndexOrThrow(statement, "formulaID")
        val correctCountIndex = getColumnIndexOrThrow(statement, "correctCount")
        val wrongCountIndex = getColumnIndexOrThrow(statement, "wrongCount")

        val result = ArrayList<FormulaResult>()
        while (statement.step()) {
            result.add(
                FormulaResult(
                    formulaID = statement.getLong(formulaIDIndex).toInt(),
                    correctCount = statement.getLong(correctCountIndex).toInt(),
                    wrongCount = statement.getLong(wrongCountIndex).toInt()
                )
            )
        }
        result
    } finally {
        statement.close()
    }
}

/**
 * Over an empty table, SUM yields NULL, and COALESCE turns it into 0. The CASE then returns 0.0
 * instead of dividing by zero. The CAST to REAL forces floating-point division. For example, 3
 * correct and 1 wrong give 3.0 / 4 = 0.75, while no rows gives 0.0.
 */
val FormulaDao_getGlobalAccuracy: (SQLiteConnection) -> Float = { connection ->
    val statement = connection.prepare(
        """
    SELECT CASE 
      WHEN COALESCE(SUM(correctCount),0) + COALESCE(SUM(wrongCount),0) = 0 
        THEN 0.0 
      ELSE CAST(COALESCE(SUM(correctCount),0) AS REAL)
           / (COALESCE(SUM(correctCount),0) + COALESCE(SUM(wrongCount),0))
    END 
    FROM FormulaResultEntity
  """
    )
    try {
        // The aggregate query yields one row. Its REAL value is read as a Double and narrowed to
        // Float, in the range 0 to 1.
        if (statement.step()) statement.getDouble(0).toFloat() else 0f
    } finally {
        statement.close()
    }
}

// Accepts a string and does nothing with it.
val ignoreText: (String) -> Unit = {}

// ===============================
// NavigationRoot
// ===============================

val NavigationRoot_findStartDestination: (Any?) -> Boolean = {
    it == null
}

/**
 * An entering destination fades in over 300 milliseconds with the default easing of tween.
 */
val NavigationRoot_AnimatedNavHost_enterTransition: AnimatedContentTransitionScope<*>.() -> EnterTransition =
    {
        fadeIn(tween(300))
    }

/**
 * The outgoing destination fades out over the same 300 milliseconds, so the two screens
 * cross-fade.
 */
val NavigationRoot_AnimatedNavHost_exitTransition: AnimatedContentTransitionScope<*>.() -> ExitTransition =
    {
        fadeOut(tween(300))
    }

/**
 * Back navigation reuses the same 300 millisecond fades, so popping looks the same as pushing.
 */
val NavigationRoot_popEnterTransition: AnimatedContentTransitionScope<*>.() -> EnterTransition = {
    fadeIn(tween(300))
}

val NavigationRoot_popExitTransition: AnimatedContentTransitionScope<*>.() -> ExitTransition = {
    fadeOut(tween(300))
}

/**
 * Before navigating, the back stack is popped down to the "auth" route. Because inclusive is true,
 * that "auth" entry is removed as well, which leaves no earlier auth screen to return to.
 */
val NavigationRoot_toAuth: NavOptionsBuilder.() -> Unit = {
    popUpTo("auth") { inclusive = true }
}

// Pops every destination (id 0 is the root), so "main" becomes the only entry.
val NavigationRoot_toMain: NavOptionsBuilder.() -> Unit = {
    popUpTo(0) {
        // With inclusive set, the root destination itself is popped too, not just the entries
        // above it.
        inclusive = true
        // With saveState false, the popped destinations' state is discarded, so a later
        // restoreState cannot bring it back.
        saveState = false
    }
}

// ===============================
// RenderedContent
// ===============================

val RenderedContent_createWebView: (Context) -> WebView = { ctx ->
    val webView = WebView(ctx)
    webView.settings.javaScriptEnabled = true
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView
}

// ===============================
// FormulaList
// ===============================

val FormulaList_createRows: (FormulaEntity) -> String = { formula ->
    """
            <tr>
                <td style="padding: 8px 8px; font-size: 16px; vertical-align: top; color: #1E3050; width: 50%; font-weight: bold;">
                    ${formula.name ?: ""}
                </td>
                <td style="padding: 16px 8px; color: #1E3050; ">
                \(${formula.formula ?: ""}\)
                </td>
            </tr>
            """
}
