/*
 * Performs one edit on a list of AI task parse results: move an item up, move it down, or flip its
 * event flag. The first constructor takes a list and an update callback and uses mode 0 for up or
 * 1 for down. The second constructor forces mode 2 and writes straight into a MutableState.
 * payload and target are stored as Any and cast back in invoke, so a mode must always come with
 * the types its constructor stored.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.ai.AITaskParseResult

internal class TaskActionLambda : Function0<Unit> {
    val index: Int
    val mode: Int
    val payload: Any
    val target: Any

    constructor(
        index: Int,
        mode: Int,
        payload: List<AITaskParseResult>,
        target: (List<AITaskParseResult>) -> Unit,
    ) {
        this.index = index
        this.mode = mode
        this.payload = payload
        this.target = target
    }

    constructor(
        payload: AITaskParseResult,
        target: MutableState<List<AITaskParseResult>>,
        index: Int,
    ) {
        this.index = index
        this.mode = 2
        this.payload = payload
        this.target = target
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val list = payload as List<AITaskParseResult>
                val applyUpdate = target as (List<AITaskParseResult>) -> Unit
                // For example, index 3 moves to 2, while index 0 gives -1, so nothing happens and
                // applyUpdate is never called.
                val newIndex = index - 1
                if (newIndex >= 0 && newIndex < list.size) {
                    val n = list.toMutableList().apply {
                        // removeAt runs first and add then inserts into the shortened copy, which
                        // swaps the item with its neighbour.
                        add(newIndex, removeAt(index))
                    }
                    applyUpdate(n)
                }
            }
            1 -> {
                val list = payload as List<AITaskParseResult>
                val applyUpdate = target as (List<AITaskParseResult>) -> Unit
                val newIndex = index + 1
                // At the last index newIndex equals size, so the move is skipped.
                if (newIndex >= 0 && newIndex < list.size) {
                    val n = list.toMutableList().apply {
                        add(newIndex, removeAt(index))
                    }
                    applyUpdate(n)
                }
            }
            else -> {
                val item = payload as AITaskParseResult
                val state = target as MutableState<List<AITaskParseResult>>
                // The toggled item is built from payload, not from state.value[index], so the
                // payload's fields win if the two differ.
                val updated = item.copy(isEvent = !item.isEvent)
                // A new list is assigned so that readers of the state see a changed value, and
                // index must be within the list or set throws.
                state.value = state.value.toMutableList().apply { set(index, updated) }
            }
        }
    }
}
