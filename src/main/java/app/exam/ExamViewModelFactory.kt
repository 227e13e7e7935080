/*
 * Builds ExamViewModel with the two DAOs it receives.
 */
package app.exam

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.db.StatsDao
import app.db.TaskStepDao

/**
 * Фабрика для создания ExamViewModel с DAO-зависимостями.
 */
class ExamViewModelFactory(
    private val taskDao: TaskStepDao,
    private val statsDao: StatsDao
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, which then gets an
        // ExamViewModel; any unrelated class makes create throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(ExamViewModel::class.java)) {
            return ExamViewModel(taskDao, statsDao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
