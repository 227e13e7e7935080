package app.exam

import android.util.Log
import com.example.mathup.data.local.entities.TaskEntity

/**
 * Returns the id that saveTestSession gives the new session built from this exam and task list.
 */
internal suspend fun ExamViewModel.createSessionCoroutine(
    profile: String,
    taskList: List<TaskEntity>
): Long {
    val sessionId = ExamViewModel.saveTaskSet(this, profile, taskList)
    Log.d("ExamViewModel", "Создана сессия sessionId=$sessionId")
    return sessionId
}
