package app.task

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.example.mathup.data.local.entities.TaskEntity

/** A task's text, and a task shown by its text. */
object TaskItemContent {
    @JvmStatic
    @Composable
    fun TaskText(text: String) = Text(text)

    @JvmStatic
    @Composable
    fun TaskItem(task: TaskEntity) = TaskText(task.description ?: "")
}
