package app.exam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.viewinterop.AndroidView
import android.webkit.WebView

/**
 * Контент результата экзамена: статистика, кнопки действий.
 *
 * @param correctCount количество правильных ответов
 * @param totalCount общее количество задач
 * @param isLoading флаг загрузки
 * @param message текст сообщения, показываемый после загрузки
 * @param onExit действие левой кнопки
 * @param onNewExam действие правой кнопки
 */
class ResultSummaryContent(
    val correctCount: Int,
    val totalCount: Int,
    val isLoading: Boolean,
    val message: String,
    val onExit: () -> Unit,
    val onNewExam: () -> Unit,
) {
    @Composable
    fun invoke() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "📊 Ваш результат:",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // Counts are only printed, never divided, so a totalCount of zero is shown as "0 из
            // 0".
            Text(
                text = "Правильных ответов: $correctCount из $totalCount",
                color = Color(0xFF4CAF50),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )

            // The top padding adds to the column's 16dp spacing, leaving 28dp above the buttons.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons take weight 1f, so each gets half the row width minus the 12dp gap.
                // The left one calls onExit.
                Button(
                    onClick = onExit,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFFD32F2F)
                    ),
                    content = { ExamComposables.exitButtonLambda(this, currentComposer, 0) }
                )
                // The right button calls onNewExam.
                Button(
                    onClick = onNewExam,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF4CAF50)
                    ),
                    content = { ExamComposables.newExamButtonLambda(this, currentComposer, 0) }
                )
            }

            // While isLoading is true the spinner takes the message's place, so the message
            // appears only after loading ends.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = Color.Gray,
                    strokeWidth = 3.dp
                )
            } else {
                ResultMessage(message)
            }
        }
    }
}

/** The message under the summary: LazyFactory kind 7's table of answers, drawn in a WebView. */
@Composable
fun ResultMessage(message: String) {
    AndroidView(factory = { WebView(it) }, modifier = Modifier.fillMaxWidth().height(400.dp)) {
        it.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null)
    }
}
