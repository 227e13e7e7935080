/*
 * Loads a block's tasks into view model state, records which tasks have completed answers, then
 * opens a task: the current one if the block contains it, otherwise the first uncompleted task,
 * otherwise the first task.
 */
package app.task

import android.util.Log

suspend fun TaskViewModel.loadTasksByBlock(blockId: Int) {
    val allTasks = taskDao.getTasksByBlockOwner(blockId)
    Log.d("TaskViewModel", "getTasksByBlock($blockId) -> ${allTasks.size} задач")

    tasks.value = allTasks
    // An empty block leaves completed and the selection unchanged and loads no task.
    if (allTasks.isEmpty()) return

    val completedAnswers = statsDao.getCompletedAnswers()
    val completedSet = completedAnswers.map { it.taskId }.toSet()
    completed.value = completedSet

    val taskIdList = allTasks.map { it.taskID.toLong() }
    val notCompletedTaskId = taskIdList.firstOrNull { it !in completedSet }
    val currentId = currentTaskId()

    if (currentId == null) {
        val nextId = notCompletedTaskId ?: taskIdList.firstOrNull()
        if (nextId != null) {
            selectedTaskId.value = nextId
            loadTask(nextId.toInt())
        }
    } else {
        if (currentId in taskIdList) {
            loadTask(currentId.toInt())
        } else {
            val nextId = notCompletedTaskId ?: taskIdList.firstOrNull()
            selectedTaskId.value = nextId
            nextId?.let { loadTask(it.toInt()) }
        }
    }
}
