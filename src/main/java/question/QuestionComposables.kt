package question

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

object QuestionComposables {
    /** A text field with a button that sends what was typed. */
    @JvmStatic
    @Composable
    fun QuestionInput(text: String, onTextChange: (String) -> Unit, onSend: () -> Unit) {
        OutlinedTextField(text, onTextChange, trailingIcon = { TextButton(onClick = onSend) { Text("Отправить") } })
    }
}
