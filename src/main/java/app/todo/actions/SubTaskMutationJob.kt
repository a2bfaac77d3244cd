/*
 * Deletes subTask through subTaskDao when kind is 0 and updates it for any other kind.
 */
package app.todo.actions

import com.example.anpaandroid.data.model.SubTask

class SubTaskMutationJob(private val kind: Int, private val viewModel: HomeViewModel, private val subTask: SubTask) {
    suspend fun run() {
        when (kind) {
            0 -> viewModel.subTaskDao.deleteSubTask(subTask)
            else -> viewModel.subTaskDao.updateSubTask(subTask)
        }
    }
}
