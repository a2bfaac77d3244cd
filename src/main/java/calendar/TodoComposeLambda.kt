package calendar

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.files.AttachmentFileManager
import com.example.anpaandroid.data.model.AttachmentItem
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Todo
import components.EmptyMessage
import components.TodoRow
import detail.DetailItem
import editor.AttachmentRow
import theme.AccentColor
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Composable content shared by several screens; [kind] selects which one is drawn.
class TodoComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    // Content of the "repeat" detail group.
    constructor(
        repeatMenuExpanded: MutableState<Boolean>,
        repeatLabel: String,
        repeatOptions: List<String>,
        selectedRepeat: MutableState<String>
    ) : this(repeatMenuExpanded, repeatOptions, repeatLabel, selectedRepeat, 5)

    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val date = first as LocalDate
                val todos = second as List<Todo>
                val onToggleTodo = third as (Todo) -> Unit
                val onEditTodo = fourth as (Todo) -> Unit
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    // The header shows the month and day with no padding and no year; for example,
                    // a date with month 3 and day 5 is shown as 3月5日.
                    Text(
                        "${date.monthValue}月${date.dayOfMonth}日",
                        style = MaterialTheme.typography.titleSmall,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
                    )
                    if (todos.isEmpty()) {
                        Text(
                            "当天没有待办",
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    } else {
                        todos.forEach { todo ->
                            TodoRow(
                                todo = todo,
                                onToggle = { onToggleTodo(todo) },
                                onEdit = { onEditTodo(todo) },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
            1 -> {
                val attachments = first as ArrayList<AttachmentItem>
                val fileManager = second as AttachmentFileManager
                val previewAttachment = third as MutableState<AttachmentItem?>
                val removingAttachment = fourth as MutableState<AttachmentItem?>
                // There is one row per attachment, in list order. The preview and remove callbacks
                // store the original item, not the resolved file or URL, into the caller's state
                // holders.
                attachments.forEach { item ->
                    // Prefer the local copy; fall back to the cloud URL when it is missing.
                    val resolvedAttachment = remember(item.id) {
                        // remember caches this check once per item id, so a file that appears or
                        // disappears later is not re-detected while the same id stays in
                        // composition. The result is either a File or the cloudUrl value, and it
                        // is passed to AttachmentRow as is.
                        val file = fileManager.getAttachmentFile(item.fileName)
                        if (file.exists()) file else item.cloudUrl
                    }
                    AttachmentRow(
                        resolvedAttachment,
                        { previewAttachment.value = item },
                        { removingAttachment.value = item }
                    )
                }
            }
            2 -> {
                val catalog = first as CategoryCatalog
                val currentCategory = second as CustomCategory?
                val onMoveToCategory = third as (CustomCategory?) -> Unit
                val menuExpanded = fourth as MutableState<Boolean>
                // This is the half-opacity section label. The branch emits only this label and the
                // items below, and it closes the surrounding menu through menuExpanded.
                Text(
                    "移动到分类",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.labelMedium
                )
                // Only catalog.visible categories are listed. Categories are matched by id, so
                // choosing the current one just closes the menu without calling onMoveToCategory,
                // and only that entry gets the check mark.
                catalog.visible.forEach { category ->
                    DropdownMenuItem(
                        text = { Text(category.name) },
                        onClick = {
                            menuExpanded.value = false
                            if (currentCategory?.id != category.id) onMoveToCategory(category)
                        },
                        leadingIcon = { Icon(Icons.Default.List, contentDescription = category.name) },
                        trailingIcon = if (currentCategory != null && currentCategory.id == category.id) {
                            { Icon(Icons.Default.Check, contentDescription = null) }
                        } else {
                            null
                        }
                    )
                }
                DropdownMenuItem(
                    text = { Text("无分类") },
                    onClick = {
                        menuExpanded.value = false
                        if (currentCategory != null) onMoveToCategory(null)
                    },
                    leadingIcon = { Icon(Icons.Default.Clear, contentDescription = null) },
                    trailingIcon = if (currentCategory == null) {
                        { Icon(Icons.Default.Check, contentDescription = null) }
                    } else {
                        null
                    }
                )
            }
            3 -> {
                val paddingValues = p1 as PaddingValues
                val completedTodos = first as ArrayList<Todo>
                val completedByDate = second as LinkedHashMap<LocalDate, List<Todo>>
                val onToggleTodo = third as (Todo) -> Unit
                val onEditTodo = fourth as (Todo) -> Unit
                if (completedTodos.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(paddingValues),
                        contentAlignment = Alignment.Center
                    ) {
                        EmptyMessage("暂无已完成任务", "完成的任务会显示在这里")
                    }
                } else {
                    // Both branches apply paddingValues from the first invoke argument, and the
                    // list also adds 24 dp of content padding below its last row.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(paddingValues),
                        contentPadding = PaddingValues(bottom = 24.dp)
                    ) {
                        // Groups are laid out in the map's insertion order and the date keys are
                        // not drawn, so the rows appear as one continuous list. items gets no key,
                        // so rows are identified by position.
                        completedByDate.forEach { (_, todos) ->
                            items(todos) { todo ->
                                TodoRow(
                                    todo = todo,
                                    onToggle = { onToggleTodo(todo) },
                                    onEdit = { onEditTodo(todo) },
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }
                        }
                    }
                }
            }
            4 -> {
                val todo = first as Todo
                val menuExpanded = second as MutableState<Boolean>
                val onRestore = third as () -> Unit
                val onDelete = fourth as () -> Unit
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column all the width left after the fixed 32 dp
                    // menu button, which keeps the button at the right edge even for long titles;
                    // those titles are cut to two lines with an ellipsis.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            todo.title,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            fontSize = 14.sp,
                            textDecoration = TextDecoration.LineThrough,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // Only the time of day of createdAt is shown, in 24-hour HH:mm; for
                        // example, 9:05 in the evening becomes 21:05. The date part is dropped.
                        Text(
                            todo.createdAt.format(DateTimeFormatter.ofPattern("HH:mm")),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                            fontSize = 12.sp
                        )
                    }
                    Box {
                        IconButton(
                            onClick = { menuExpanded.value = true },
                            modifier = Modifier.size(32.dp)
                        ) {
                            Icon(Icons.Default.MoreVert, contentDescription = null)
                        }
                        // The menu's visibility lives in menuExpanded, which the caller owns, and
                        // the enclosing Box anchors the menu to the button.
                        DropdownMenu(
                            expanded = menuExpanded.value,
                            onDismissRequest = { menuExpanded.value = false }
                        ) {
                            // Both actions close the menu before calling back, so the flag is
                            // already false even if the callback removes this row.
                            DropdownMenuItem(
                                text = { Text("恢复") },
                                onClick = {
                                    menuExpanded.value = false
                                    onRestore()
                                }
                            )
                            DropdownMenuItem(
                                text = { Text("删除") },
                                onClick = {
                                    menuExpanded.value = false
                                    onDelete()
                                }
                            )
                        }
                    }
                }
            }
            5 -> {
                // The secondary constructor stores the options in second and the label in third,
                // the reverse of its parameter order; these casts read them in that stored order.
                val repeatMenuExpanded = first as MutableState<Boolean>
                val repeatOptions = second as List<String>
                val repeatLabel = third as String
                val selectedRepeat = fourth as MutableState<String>
                Box {
                    // Tapping the row opens the menu. The text shown is the repeatLabel string
                    // fixed at construction, so picking an option updates selectedRepeat, but the
                    // label only changes when a new instance with a new label is composed.
                    DetailItem("重复", { repeatMenuExpanded.value = true }) {
                        Text(repeatLabel)
                    }
                    DropdownMenu(
                        expanded = repeatMenuExpanded.value,
                        onDismissRequest = { repeatMenuExpanded.value = false }
                    ) {
                        // Selecting an option writes it to selectedRepeat and closes the menu,
                        // while dismissing the menu leaves selectedRepeat unchanged.
                        repeatOptions.forEach { option ->
                            DropdownMenuItem(
                                text = { Text(option) },
                                onClick = {
                                    selectedRepeat.value = option
                                    repeatMenuExpanded.value = false
                                }
                            )
                        }
                    }
                }
            }
            else -> {
                // Every kind not handled above lands here, and fourth is not read.
                // missingPermissions is a plain ArrayList read during composition, so the button
                // text and the extra button reflect it only when this content recomposes.
                val missingPermissions = first as ArrayList<String>
                val onContinue = second as () -> Unit
                val permissionLauncher = third as ActivityResultLauncher<Array<String>>
                Spacer(modifier = Modifier.height(4.dp))
                // With nothing missing, the button proceeds; otherwise it asks for all missing
                // permissions in one request, and the result goes to whatever callback the
                // launcher was registered with.
                Button(
                    onClick = {
                        if (missingPermissions.isEmpty()) {
                            onContinue()
                        } else {
                            permissionLauncher.launch(missingPermissions.toTypedArray())
                        }
                    },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
                ) {
                    // The label matches the click branch: 继续 (continue) when nothing is missing,
                    // otherwise 开启权限 (enable permissions).
                    Text(if (missingPermissions.isEmpty()) "继续" else "开启权限")
                }
                // The 稍后再说 (later) button appears only while permissions are missing, and it calls
                // onContinue directly without making the request.
                if (missingPermissions.isNotEmpty()) {
                    TextButton(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
                        Text("稍后再说")
                    }
                }
                Text(
                    "你可以随时在系统设置中修改权限。未开启权限不会影响基础待办的创建、编辑和完成。",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.55f),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )
            }
        }
    }
}
