/*
 * Shows the answer feedback as bold white text, read from the shared feedbackCorrect state.
 */
package app.ui.formulas

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FeedbackTextContent(feedbackCorrect: MutableState<Boolean?>) {
    // Only true shows the success text; both false and null show the failure text.
    Text(text = if (feedbackCorrect.value == true) "Правильно!" else "Неправильно",
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 20.dp), color = Color.White, fontSize = 22.sp,
        fontWeight = FontWeight.Bold)
}
