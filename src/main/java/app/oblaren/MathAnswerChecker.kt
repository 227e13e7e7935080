package app.oblaren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

/**
 * Checks the typed answer against the correct one once per pair and reports the result: equal
 * after dropping spaces, with a decimal comma read as a point.
 */
@Composable
fun MathAnswerChecker(userAnswer: String, correctAnswer: String, modifier: Modifier, onResult: (Boolean) -> Unit) {
    LaunchedEffect(userAnswer, correctAnswer) {
        val normal = { s: String -> s.replace(" ", "").replace(',', '.') }
        onResult(normal(userAnswer) == normal(correctAnswer))
    }
}
