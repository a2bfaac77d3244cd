/*
 * Renders one of two Compose bodies from a single callable object: an attachment card or an
 * editable sub-task list, chosen by the mode that each constructor fixes. The first constructor
 * stores image and audio lists, a file manager, a media player and three state holders, and sets
 * mode 0. The second stores sub-tasks, state holders and four callbacks, sets mode 1 and leaves
 * the attachment fields null. Compose code calls invoke with its receiver scope, and invoke casts
 * the untyped fields back to the types its branch needs. Clicks only write to the shared
 * MutableState objects or call the stored callbacks, so the owner of those states decides what
 * happens next.
 */
package app.ui2

import android.media.MediaPlayer
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AccentColor
import com.example.anpaandroid.data.files.AttachmentFileManager
import com.example.anpaandroid.data.model.AttachmentItem
import com.example.anpaandroid.data.model.SubTask

/**
 * Content shared by the attachment card (mode 0) and the animated sub-task list (mode 1).
 */
class DetailSectionLambda {
    /**
     * Selects the branch in invoke; the constructors set it to 0 or 1 and it cannot change
     * afterward because it is a val.
     */
    private val mode: Int
    /**
     * In mode 0 this holds the full attachment list, which is used only for its size in the
     * header; in mode 1 it holds the sub-tasks to draw.
     */
    private val subTasks: List<*>
    /**
     * Mode 0 passes this to AttachmentList as the preview state; mode 1 keeps the sub-task
     * currently being edited, or null when no row is open.
     */
    private val selectedSubTask: MutableState<*>
    /**
     * Mode 0 receives the attachment chosen for deletion; mode 1 holds the draft title of the
     * sub-task being edited.
     */
    private val editText: MutableState<*>
    /**
     * Mode 0 holds the id of the audio attachment last started, or null; mode 1 holds the text of
     * the new sub-task field.
     */
    private val selectionState: MutableState<*>
    /**
     * This field and the next three are non-null only in mode 0, and invoke casts them to non-null
     * types, so that branch relies on the first constructor having run.
     */
    private val attachments: ArrayList<*>?
    private val attachmentItems: ArrayList<*>?
    private val fileManager: AttachmentFileManager?
    private val mediaPlayer: MediaPlayer?
    private val onTaskClick: ((SubTask) -> Unit)?
    private val onTaskSelect: ((SubTask, Boolean) -> Unit)?
    private val onTaskDelete: ((SubTask) -> Unit)?
    private val onSubmit: ((String) -> Unit)?

    constructor(
        images: ArrayList<*>,
        audio: ArrayList<*>,
        allAttachments: List<*>,
        fm: AttachmentFileManager,
        sel: MutableState<*>,
        text: MutableState<*>,
        mp: MediaPlayer,
        selection: MutableState<Long?>,
    ) {
        // Mode 0 stores the whole attachment list in subTasks and the playing id in
        // selectionState, and sets all four callbacks to null.
        this.mode = 0
        this.attachments = images
        this.attachmentItems = audio
        this.subTasks = allAttachments
        this.fileManager = fm
        this.selectedSubTask = sel
        this.editText = text
        this.mediaPlayer = mp
        this.selectionState = selection
        this.onTaskClick = null
        this.onTaskSelect = null
        this.onTaskDelete = null
        this.onSubmit = null
    }

    /**
     * Sub-task mode: the four callbacks carry edits, completion toggles, deletions and new titles
     * back to the caller, and no attachment data is kept.
     */
    constructor(
        subs: List<SubTask>,
        sel: MutableState<SubTask?>,
        clickTask: (SubTask) -> Unit,
        text: MutableState<String>,
        selectTask: (SubTask, Boolean) -> Unit,
        deleteTask: (SubTask) -> Unit,
        submit: (String) -> Unit,
        selection: MutableState<String>,
    ) {
        this.mode = 1
        this.subTasks = subs
        this.selectedSubTask = sel
        this.onTaskClick = clickTask
        this.editText = text
        this.onTaskSelect = selectTask
        this.onTaskDelete = deleteTask
        this.onSubmit = submit
        this.selectionState = selection
        this.attachments = null
        this.attachmentItems = null
        this.fileManager = null
        this.mediaPlayer = null
    }

    /**
     * Each unchecked cast below restores a field's concrete type; this works only because each
     * constructor fills the fields with the types its own mode reads.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(p1: Any?) {
        // Any mode other than 0 takes the sub-task branch, though only 0 and 1 are ever assigned.
        when (this.mode) {
            0 -> {
                // The caller must pass a ColumnScope here; any other argument makes this cast
                // throw a ClassCastException.
                val scope = p1 as ColumnScope
                val padding = 12.dp
                val modifier = Modifier
                val images = this.attachments as ArrayList<*>
                val audio = this.attachmentItems as ArrayList<*>
                val manager = this.fileManager as AttachmentFileManager
                val player = this.mediaPlayer as MediaPlayer
                val allAttachments = this.subTasks
                val previewState = this.selectedSubTask
                val pendingState = this.editText
                val playingState = this.selectionState as MutableState<Long?>
                // The header count is the size of the total list, not of the images or audio drawn
                // below; a total list of 5 shows 5 whatever the other two lists hold.
                val count = allAttachments.size
                Column(modifier.padding(padding)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Outlined.AttachFile,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = AccentColor
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            "附件",
                            fontWeight = FontWeight.Normal,
                            fontSize = 15.sp
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            count.toString(),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                            fontSize = 13.sp
                        )
                    }
                    // The image grid and its spacer are emitted only when at least one image
                    // exists; manager1 is assigned in both branches so the audio click handlers
                    // below can capture it.
                    val empty = images.isEmpty()
                    val manager1: AttachmentFileManager
                    if (!empty) {
                        Spacer(Modifier.height(padding))
                        manager1 = manager
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            AttachmentList(
                                images,
                                manager1,
                                previewState,
                                pendingState
                            )
                        }
                    } else {
                        manager1 = manager
                    }
                    // Each audio item gets its own row, preceded by an 8 dp spacer; an element
                    // that is not an AttachmentItem makes the cast throw.
                    for (item in audio) {
                        val attachment = item as AttachmentItem
                        Spacer(Modifier.height(8.dp))
                        val value = playingState.value
                        val id = attachment.id
                        // A row counts as playing only when the stored id is non-null and equal to
                        // this item's id, so a null state marks no row; a stored id of 7
                        // highlights only the item whose id is 7.
                        val selected = value != null && value == id
                        // Starts the shared player, asks the file manager to open the attachment,
                        // then records its id so the next recomposition marks this row as
                        // selected.
                        val onSelect: () -> Unit = {
                            player.start()
                            manager1.open(attachment)
                            playingState.value = attachment.id
                        }
                        // Deletion is not done here: the attachment is placed in pendingState, and
                        // whatever observes that state acts on it.
                        val onDelete: () -> Unit = {
                            (pendingState as MutableState<AttachmentItem?>).value = attachment
                        }
                        AttachmentRow(
                            attachment,
                            selected,
                            onSelect,
                            onDelete
                        )
                    }
                }
            }
            else -> {
                // This branch requires the caller to pass an AnimatedVisibilityScope, or the cast
                // throws.
                val scope = p1 as AnimatedVisibilityScope
                val mutated = this.subTasks as List<SubTask>
                val selected = this.selectedSubTask as MutableState<SubTask?>
                val text = this.editText as MutableState<String>
                val newTitle = this.selectionState as MutableState<String>
                val clickTask = this.onTaskClick as (SubTask) -> Unit
                val selectTask = this.onTaskSelect as (SubTask, Boolean) -> Unit
                val deleteTask = this.onTaskDelete as (SubTask) -> Unit
                val submit = this.onSubmit as (String) -> Unit
                Column(Modifier.padding(top = 8.dp)) {
                    val count = mutated.size
                    var index = 0
                    // Reading selected.value inside the loop ties recomposition to the editing
                    // target; a match by id, not by reference, swaps that task's row for an inline
                    // editor.
                    for (task in mutated) {
                        val currentSelected = selected.value
                        if (currentSelected != null && currentSelected.id == task.id) {
                            Row(
                                Modifier.fillMaxWidth().padding(vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val value1 = text.value
                                val onTextChange: (String) -> Unit = { text.value = it }
                                OutlinedTextField(
                                    value1,
                                    onTextChange,
                                    modifier = Modifier.weight(1f),
                                    singleLine = true,
                                    colors = OutlinedTextFieldDefaults.colors(
                                        focusedBorderColor = AccentColor,
                                        focusedLabelColor = AccentColor
                                    )
                                )
                                // Save sends a copy of the task with the edited title through the
                                // click callback, then clears the selection, which returns the row
                                // to its normal view; the task in the list is not changed here.
                                val onSave: () -> Unit = {
                                    clickTask(task.copy(title = text.value))
                                    selected.value = null
                                }
                                IconButton(onSave) {
                                    Icon(Icons.Default.Check, contentDescription = null)
                                }
                                // Cancel only clears the selection; the draft in text stays until
                                // another row is opened, which overwrites it with that task's
                                // title.
                                val onCancel: () -> Unit = { selected.value = null }
                                IconButton(onCancel) {
                                    Icon(Icons.Default.Close, contentDescription = null)
                                }
                            }
                        } else {
                            // Tapping a row opens it for editing and seeds the draft with its
                            // current title; only one row can be edited at a time because selected
                            // holds a single task.
                            val onRowClick: () -> Unit = {
                                selected.value = task
                                text.value = task.title
                            }
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable(onClick = onRowClick)
                                    .padding(vertical = 6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val completed = task.isCompleted
                                // The checkbox does not change the task itself; it reports the
                                // requested state to selectTask, and the box shows the new state
                                // only after the caller supplies an updated list.
                                val onToggle: (Boolean) -> Unit = { status ->
                                    selectTask(task, status)
                                }
                                Checkbox(
                                    completed,
                                    onToggle,
                                    colors = CheckboxDefaults.colors(
                                        checkedColor = AccentColor,
                                        uncheckedColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
                                    )
                                )
                                val title = task.title
                                // Completed tasks are drawn struck through and at half opacity,
                                // matching the checked box.
                                val decoration = if (task.isCompleted) TextDecoration.LineThrough else null
                                val textColor = if (task.isCompleted) {
                                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                                } else {
                                    MaterialTheme.colorScheme.onSurface
                                }
                                Text(
                                    title,
                                    modifier = Modifier.weight(1f),
                                    color = textColor,
                                    fontSize = 14.sp,
                                    textDecoration = decoration
                                )
                                // Removal is left to the caller; this row stays on screen until
                                // the list passed to the constructor no longer contains the task.
                                val onDeleteClick: () -> Unit = {
                                    deleteTask(task)
                                }
                                IconButton(onDeleteClick, modifier = Modifier.size(32.dp)) {
                                    Icon(Icons.Default.Delete, contentDescription = null)
                                }
                            }
                        }
                        // Dividers go only between rows: with 3 tasks, indices 0 and 1 draw one
                        // and index 2 does not; with 0 or 1 tasks, none are drawn.
                        if (index < count - 1) {
                            Divider(
                                Modifier.padding(start = 44.dp),
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
                            )
                        }
                        index++
                    }
                    Spacer(Modifier.height(8.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The new sub-task field is kept apart from the edit draft in text, so
                        // typing here never changes the row being edited.
                        val value = newTitle.value
                        val onTextAction: (String) -> Unit = { newTitle.value = it }
                        OutlinedTextField(
                            value,
                            onTextAction,
                            modifier = Modifier.weight(1f),
                            placeholder = { Text("添加子任务") },
                            singleLine = true,
                            shape = RoundedCornerShape(8.dp),
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedBorderColor = AccentColor,
                                unfocusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                                focusedLabelColor = AccentColor
                            )
                        )
                        Spacer(Modifier.width(8.dp))
                        // Submits the field text as typed, without trimming, and then empties the
                        // field.
                        val onAdd: () -> Unit = {
                            submit(newTitle.value)
                            newTitle.value = ""
                        }
                        // The button is disabled while the field is empty or holds only
                        // whitespace, so submit never receives a blank title from it; the icon
                        // turns gray in the same case.
                        IconButton(onAdd, enabled = !newTitle.value.isBlank()) {
                            Icon(
                                Icons.Default.Add,
                                contentDescription = null,
                                tint = if (newTitle.value.isBlank()) Color.Gray else AccentColor
                            )
                        }
                    }
                }
            }
        }
    }
}
