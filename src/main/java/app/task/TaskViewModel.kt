package app.task

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.StatsDao
import app.db.TaskStepDao
import com.example.mathup.data.local.entities.StepEntity
import com.example.mathup.data.local.entities.TaskEntity
import kotlinx.coroutines.launch
import progress.SessionStep

/**
 * The view model of the task screen (built by TaskViewModelFactory): the block's tasks, the
 * completed ones, the selected task with its solution steps, and the side menu's open flag.
 */
class TaskViewModel(val taskDao: TaskStepDao, val statsDao: StatsDao) : ViewModel() {
    val tasks = mutableStateOf<List<TaskEntity>>(emptyList())
    val completed = mutableStateOf<Set<Long>>(emptySet())
    val selectedTaskId = mutableStateOf<Long?>(null)
    val currentTask = mutableStateOf<TaskEntity?>(null)
    val steps = mutableStateOf<List<StepEntity>>(emptyList())
    /** The number of steps solved in the current task. */
    val stepIndex = mutableIntStateOf(0)
    val menuOpen = mutableStateOf(false)

    fun currentTaskId(): Long? = currentTask.value?.taskID?.toLong()

    fun stepList(): List<StepEntity> = steps.value

    fun setStepIndex(index: Int) {
        stepIndex.intValue = index
    }

    suspend fun loadTask(taskId: Int) {
        currentTask.value = tasks.value.firstOrNull { it.taskID == taskId }
        steps.value = taskDao.getStepsByTask(taskId)
        stepIndex.intValue = 0
    }

    fun selectTask(taskId: Int) {
        viewModelScope.launch { loadTask(taskId) }
    }

    /** Stores a correct answer as the result of the current step. */
    fun submitAnswer(answer: String) {
        val taskId = currentTaskId() ?: return
        viewModelScope.launch { saveResult(SessionStep(0L, taskId, stepIndex.intValue, true, answer)) }
    }

    fun open() {
        menuOpen.value = true
    }

    fun close() {
        menuOpen.value = false
    }
}
