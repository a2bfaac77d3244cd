package app.todo.actions

import com.example.anpaandroid.data.model.SubTask

import java.time.LocalDateTime

/**
 * 给指定待办新增一条子任务。
 */
internal suspend fun HomeViewModel.addSubTaskJob(parentId: Long, title: String) {
    // The current count becomes the new sort order, so a parent with 3 sub-tasks gives the new one
    // sortOrder 3.
    val position = subTaskDao.getTotalSubTaskCount(parentId)
    subTaskDao.insertSubTask(
        SubTask(
            title = title,
            parentTodoId = parentId,
            isCompleted = false,
            sortOrder = position,
            createdAt = LocalDateTime.now(),
            completedAt = null,
            reminderDate = null
        )
    )
}
