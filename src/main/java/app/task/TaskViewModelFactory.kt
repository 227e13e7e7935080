package app.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.db.StatsDao
import app.db.TaskStepDao

class TaskViewModelFactory(
    private val dao: TaskStepDao,
    private val statsDao: StatsDao
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only TaskViewModel or a supertype of it is supported; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(TaskViewModel::class.java)) {
            return TaskViewModel(dao, statsDao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
