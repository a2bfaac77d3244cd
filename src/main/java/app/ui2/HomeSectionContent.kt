/*
 * Composes one of several home sections chosen by kind, taking its inputs as five untyped
 * arguments that each branch casts to the types it needs. Callers must match the argument order of
 * the branch they select. Generic casts such as MutableState<List<*>> or function types are
 * unchecked, so a wrong element or parameter type fails only when the value is used, not at the
 * cast.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.ui2.NoCategoryColor as UncategorizedColor

@Suppress("UNCHECKED_CAST")
@Composable
fun HomeSectionContent(
    kind: Int,
    arg1: Any,
    arg2: Any,
    arg3: Any,
    arg4: Any,
    arg5: Any,
) {
    when (kind) {
        0 -> {
            val syncing = arg3 as MutableState<Boolean>
            val items = arg5 as MutableState<List<*>>
            Spacer(modifier = Modifier.height(8.dp))
            // The action is remembered only against arg1 and arg2, so the syncing and date states
            // captured on first composition are kept even if different instances are passed later.
            val onSync = remember(arg1, arg2) {
                SyncAction(
                    arg1 as TodoRepository,
                    syncing,
                    arg2 as Navigator,
                    arg4 as MutableState<LocalDate>,
                )
            }
            // The button stays disabled while syncing is true or when the item list is empty.
            Button(
                onClick = onSync,
                modifier = Modifier.fillMaxWidth(),
                enabled = !syncing.value && items.value.isNotEmpty(),
            ) {
                SyncButtonLabel(syncing)
            }
        }

        1 -> {
            // Todos without a category are grouped under the null key
            val grouped = arg1 as Map<String?, List<Todo>>
            CategorySection(
                "无分类",
                UncategorizedColor,
                grouped[null] ?: emptyList(),
                arg2 as CategoryCatalog,
                arg3 as (Todo) -> Unit,
                arg4 as (Todo) -> Unit,
                arg5 as (Todo, Boolean) -> Unit,
            )
        }

        2 -> {
            val formatter = arg1 as DateTimeFormatter
            Column {
                SettingRow(ReminderIcon, "提醒") {
                    // Reminder options take arg3 and arg4, while repeat options take arg5 and then
                    // arg2, so the argument order does not follow the row order.
                    ReminderOptions(arg3 as MutableState<*>, arg4 as MutableState<*>, formatter)
                }
                SettingRow(RepeatIcon, "重复") {
                    RepeatOptions(arg5 as MutableState<*>, arg2 as MutableState<*>)
                }
            }
        }

        3 -> {
            StatCard {
                CardActions(
                    arg1 as () -> Unit,
                    arg2 as String,
                    arg3 as () -> Unit,
                    arg4 as () -> Unit,
                    arg5 as () -> Unit,
                )
            }
        }

        else -> {
            Box(modifier = Modifier.fillMaxWidth().height(520.dp)) {
                TodoListContent(
                    arg1 as List<Todo>,
                    arg2 as CategoryCatalog,
                    arg3 as (Todo) -> Unit,
                    arg4 as (Todo) -> Unit,
                    arg5 as (Todo, Boolean) -> Unit,
                    null,
                )
            }
        }
    }
}
