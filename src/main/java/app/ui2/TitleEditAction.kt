/*
 * Replaces the entry at index with a copy of parseResult that carries the new title, then assigns
 * a whole new list to tasks; an index outside the list throws.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.ai.AITaskParseResult

class TitleEditAction(
    private val parseResult: AITaskParseResult,
    private val tasks: MutableState<List<AITaskParseResult>>,
    private val index: Int,
) : (String) -> Unit {
    override fun invoke(newTitle: String) {
        val currentList = tasks.value.toMutableList()
        currentList[index] = parseResult.copy(title = newTitle)
        tasks.value = currentList
    }
}
