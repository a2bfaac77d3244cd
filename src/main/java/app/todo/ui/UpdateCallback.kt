package app.todo.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo
import kotlinx.coroutines.launch
import app.todo.actions.EventJob
import app.todo.actions.HomeViewModel
import app.todo.actions.TodoMutationJob

class UpdateCallback(
    private val viewModel: HomeViewModel,
    private val pendingState: MutableState<Any?>,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        if (kind == 0) {
            val todo = value as Todo
            viewModel.viewModelScope.launch(block = TodoMutationJob(viewModel, todo, null, 3))
            // Cleared as soon as the job is launched, without waiting for it to finish.
            pendingState.value = null
        } else {
            val event = value as Event
            viewModel.viewModelScope.launch(block = EventJob(viewModel, event, null, 1))
            pendingState.value = null
        }
    }
}
