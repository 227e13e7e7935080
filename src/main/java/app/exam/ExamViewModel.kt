/*
 * Holds exam state for the screens: the current session id, the selected task and the screen mode,
 * the last two in Compose state so reads during composition recompose on change. saveTaskSet
 * creates a session and its task rows and returns the new id, which the caller must store in
 * currentSessionId; until then loadAnsweredTaskIds returns an empty set and submitAnswer does
 * nothing.
 */
package app.exam

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.StatsDao
import app.db.TaskStepDao
import progress.ExamSessionEntity
import progress.ExamTask
import com.example.mathup.data.local.entities.TaskEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ExamViewModel(
    val taskDao: TaskStepDao,
    val statsDao: StatsDao
) : ViewModel() {

    var currentSessionId: Long? = null
    val mutableStateFlow = MutableStateFlow<List<TaskEntity>>(emptyList())
    /**
     * Not a read-only view: stateFlow is the same MutableStateFlow instance, so writes through
     * either name reach the same collectors.
     */
    val stateFlow: MutableStateFlow<List<TaskEntity>> = mutableStateFlow
    private val selectedTaskIdState = mutableStateOf<Long?>(null)
    private val screenModeState = mutableStateOf(ScreenMode.Task)

    var screenMode: ScreenMode
        get() = screenModeState.value
        set(value) { screenModeState.value = value }

    var selectedTaskId: Long?
        get() = selectedTaskIdState.value
        set(value) { selectedTaskIdState.value = value }

    /** ID заданий текущего сеанса, для которых уже сохранён непустой ответ. */
    suspend fun loadAnsweredTaskIds(): Set<Long> {
        val sessionId = currentSessionId ?: return emptySet()
        return statsDao.getTasksForExam(sessionId)
            .filter { !it.userAnswer.isNullOrBlank() }
            .map { it.taskId.toLong() }
            .toSet()
    }

    companion object {
        suspend fun saveTaskSet(
            viewModel: ExamViewModel,
            profile: String,
            tasks: List<TaskEntity>
        ): Long {
            val sessionId = viewModel.statsDao.saveTestSession(
                ExamSessionEntity(profile = profile, remainingTimeSeconds = 14100)
            )
            // One ExamTask per task, in list order: the index argument gives its position, e.g.
            // the third task gets 2.
            viewModel.statsDao.insertItems(tasks.mapIndexed { index, task ->
                ExamTask(0L, sessionId, task.taskID, index, null, null)
            })
            return sessionId
        }
    }

    /** The profile's exam: one task of each of its blocks (1-21, or 22-40 for "Профиль"). */
    suspend fun loadTasks(profile: String): List<TaskEntity> =
        (if (profile == "Профиль") 22..40 else 1..21).mapNotNull { taskDao.getTasksByBlockOwner(it).randomOrNull() }

    fun submitAnswer(answer: String) {
        val taskId = selectedTaskId
        val sessionId = currentSessionId
        // If no task is selected or no session is set, the answer is dropped with no error.
        if (taskId != null && sessionId != null) {
            viewModelScope.launch {
                selectTaskCoroutine(sessionId, taskId.toInt(), answer)
            }
        }
    }

}
