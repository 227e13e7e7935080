package app.exam

import android.util.Log
import com.example.mathup.data.local.entities.TaskEntity

/**
 * Returns the id that insertSession gives the new session built from this exam and task list.
 */
internal suspend fun ExamViewModel.createSessionCoroutine(
    examId: String,
    taskList: List<TaskEntity>
): Long {
    val sessionId = ExamViewModel.saveTaskSet(this, examId, taskList)
    Log.d("ExamViewModel", "Создана сессия sessionId=$sessionId")
    return sessionId
}
