/*
 * Packs an integer selector and four loosely typed arguments into one no-argument callback, so
 * Compose click handlers can share a single class. Each constructor decides only which argument
 * lands in which of the fields subject, state, other and extra. invoke then casts those fields
 * back to the types that the selected branch expects and runs it. The branches read and write
 * Compose state holders, launch coroutines, drive a MediaPlayer or call activity result launchers.
 * The casts are unchecked, so a caller must put each argument in exactly the slot and type its
 * kind's branch reads; a mismatch only shows up when invoke runs.
 */
package app.ui.settings

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat

import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.files.AttachmentFileManager
import com.example.anpaandroid.data.model.AttachmentItem
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.SubTask

import components.createImageUri
import components.suggestedStartTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import setup.RequiredPermission
import util.launchPermissionRequest
import viewmodel.EventViewModel

import java.time.LocalDate
import java.time.LocalTime

/**
 * Click handler shared by several screens; [kind] selects which action runs.
 */
@Suppress("UNCHECKED_CAST")
class SettingsAction : () -> Unit {
    /**
     * Selects the branch in invoke; values 0 to 14 have their own branch, and any other value
     * falls through to the generic selection reset.
     */
    @JvmField
    val kind: Int

    /**
     * Usually the callback or data item the branch acts on; in the else branch it is the value
     * stored as the new selection.
     */
    @JvmField
    val subject: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val state: Any?

    @JvmField
    val other: Any?

    constructor(callback: Function<*>, extra: Any?, state: MutableState<*>, other: MutableState<*>, kind: Int) {
        this.kind = kind
        subject = callback
        this.extra = extra
        this.state = state
        this.other = other
    }

    /**
     * This overload always yields kind 2, the refresh branch, so its parameter types match what
     * that branch casts to.
     */
    constructor(scope: CoroutineScope, state: MutableState<*>, viewModel: EventViewModel, other: MutableState<*>) {
        kind = 2
        subject = scope
        this.state = state
        extra = viewModel
        this.other = other
    }

    constructor(subject: Any?, state: Any?, other: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.state = state
        this.other = other
        this.extra = extra
    }

    constructor(subject: Any?, other: Any?, extra: Any?, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.other = other
        this.extra = extra
        this.state = state
    }

    constructor(state: MutableState<*>, subject: Any?, extra: Any?, other: MutableState<*>, kind: Int) {
        this.kind = kind
        this.state = state
        this.subject = subject
        this.extra = extra
        this.other = other
    }

    /**
     * Takes four MutableStates and always yields kind 6, the enable-time branch; the last argument
     * becomes subject and holds the end time.
     */
    constructor(state: MutableState<*>, other: MutableState<*>, extra: MutableState<*>, subject: MutableState<*>) {
        kind = 6
        this.state = state
        this.other = other
        this.extra = extra
        this.subject = subject
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // Submits only when the title is non-blank, and only the title is trimmed; the
                // other two fields pass through unchanged, so "  Buy milk " becomes "Buy milk".
                val onSubmit = subject as (String, String, String) -> Unit
                val titleState = state as State<String>
                val secondFieldState = other as State<String>
                val thirdFieldState = extra as State<String>
                if (!titleState.value.isBlank()) {
                    onSubmit(titleState.value.trim(), secondFieldState.value, thirdFieldState.value)
                }
            }
            1 -> {
                val item = subject as AttachmentItem
                val playingIdState = state as MutableState<Long?>
                val player = other as MediaPlayer
                val manager = extra as AttachmentFileManager
                val playingId = playingIdState.value
                val id = item.id
                // Tapping an item that is not playing switches the player to it, and tapping the
                // playing item pauses it; for example, with id 7 playing, tapping 7 pauses and
                // tapping 9 restarts the player on 9.
                if (playingId == null || playingId != id) {
                    val result = runCatching {
                        val attachmentFile = manager.getAttachmentFile(item.fileName)
                        // Prefer the local copy, fall back to the cloud URL
                        val absolutePath = if (attachmentFile.exists()) {
                            attachmentFile.absolutePath
                        } else {
                            // This return is non-local because runCatching is inline, so with no
                            // local file and no cloud URL the whole invoke ends and the playing id
                            // is left untouched.
                            item.cloudUrl ?: return
                        }
                        // reset must come before setDataSource, because a MediaPlayer that already
                        // holds a source rejects a new one.
                        player.reset()
                        player.setDataSource(absolutePath)
                        player.setOnPreparedListener { preparedPlayer ->
                            preparedPlayer.start()
                            // The playing id is set only once preparation finishes, so the UI does
                            // not mark the item as playing while it is still loading.
                            playingIdState.value = item.id
                        }
                        player.setOnCompletionListener { playingIdState.value = null }
                        player.prepareAsync()
                    }
                    // Any failure in reset, setDataSource or prepareAsync clears the playing id,
                    // so no item stays marked as playing.
                    if (result.exceptionOrNull() != null) {
                        playingIdState.value = null
                    }
                } else {
                    runCatching { player.pause() }
                    playingIdState.value = null
                }
            }
            2 -> {
                val scope = subject as CoroutineScope
                val loadingState = state as MutableState<Boolean>
                val viewModel = extra as EventViewModel
                val resultState = other as MutableState<Any?>
                // The loading flag is raised before the coroutine starts, and it is lowered only
                // after refresh returns and its result has been stored.
                loadingState.value = true
                scope.launch {
                    resultState.value = viewModel.refresh()
                    loadingState.value = false
                }
            }
            3 -> {
                val selectedCategory = subject as CustomCategory?
                val category = other as CustomCategory
                val onCategorySelected = extra as (CustomCategory) -> Unit
                (state as MutableState<Boolean>).value = false
                // The menu always closes, but the callback fires only for a different category, so
                // reselecting the current one just closes the menu.
                if (selectedCategory == null || selectedCategory.id != category.id) {
                    onCategorySelected(category)
                }
            }
            4 -> {
                val context = subject as Context
                val permissionLauncher = other as ActivityResultLauncher<String>
                val cameraLauncher = extra as ActivityResultLauncher<Uri>
                val photoUriState = state as MutableState<Uri?>
                // A result of 0 means the camera permission is granted, so the capture URI is
                // created and the camera starts; otherwise only the permission request is
                // launched, and the user has to tap again after granting it.
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                    createImageUri(context) { uri ->
                        photoUriState.value = uri
                        // The URI is saved before the camera launches so that the later result
                        // handler can read back where the photo was written.
                        cameraLauncher.launch(uri)
                    }
                } else {
                    permissionLauncher.launch("android.permission.CAMERA")
                }
            }
            5 -> {
                val uriState = state as MutableState<Uri?>
                val onConfirm = subject as (Uri, String) -> Unit
                val onDismiss = extra as () -> Unit
                val captionState = other as MutableState<String>
                val uri = uriState.value
                // With no URI chosen nothing happens, and the dialog stays open; after a confirm,
                // the URI and caption are cleared before dismissing, so the next dialog starts
                // empty.
                if (uri != null) {
                    onConfirm(uri, captionState.value)
                    uriState.value = null
                    captionState.value = ""
                    onDismiss()
                }
            }
            6 -> {
                val timeEnabledState = state as MutableState<Boolean>
                val startTimeState = other as MutableState<LocalTime?>
                val dateState = extra as MutableState<LocalDate?>
                val endTimeState = subject as MutableState<LocalTime?>
                // Defaults are filled in only when time is being switched on, and existing values
                // win. Example: no start time, a suggested 00:00 and no date gives tomorrow's
                // date, 00:00 and an end of 01:00.
                if (!timeEnabledState.value) {
                    val startTime = startTimeState.value ?: suggestedStartTime()
                    // A suggested start at midnight belongs to the next day
                    val nextDay = startTimeState.value == null && startTime == LocalTime.MIDNIGHT
                    dateState.value = dateState.value ?: LocalDate.now().plusDays(if (nextDay) 1L else 0L)
                    startTimeState.value = startTime
                    val endTime = endTimeState.value
                    // An end time is kept only if it is after the start, otherwise it becomes
                    // start plus one hour; for example, a start of 09:00 with an end of 08:00
                    // gives 10:00, and 23:30 wraps to 00:30.
                    endTimeState.value = endTime?.takeIf { it.isAfter(startTime) } ?: startTime.plusHours(1L)
                }
                timeEnabledState.value = true
            }
            7 -> {
                val action = subject as () -> Unit
                val skipConfirmationState = extra as State<Boolean>
                val pendingActionState = state as MutableState<(() -> Unit)?>
                val confirmDialogState = other as MutableState<Boolean>
                // Unless confirmation is skipped, the action is parked in pending state and the
                // confirm dialog opens; whatever handles that dialog has to run the parked action.
                if (!skipConfirmationState.value) {
                    pendingActionState.value = action
                    confirmDialogState.value = true
                } else {
                    action()
                }
            }
            8 -> {
                val result = subject as AITaskParseResult
                val parseResultState = state as MutableState<AITaskParseResult?>
                val fillTitleState = other as State<Boolean>
                val titleState = extra as MutableState<String>
                // The parse result is always cleared, but its title is copied only when filling is
                // enabled and the user has typed nothing, so typed text is never overwritten.
                parseResultState.value = null
                if (fillTitleState.value && titleState.value.isBlank()) {
                    titleState.value = result.title
                }
            }
            9 -> {
                val focusManager = subject as FocusManager
                val keyboardController = other as SoftwareKeyboardController?
                val scope = extra as CoroutineScope
                val submittedState = state as MutableState<Boolean>
                // Focus is cleared and the keyboard hidden synchronously, before the submitted
                // flag is set in the launched coroutine.
                focusManager.clearFocus()
                keyboardController?.hide()
                scope.launch {
                    submittedState.value = true
                }
            }
            10 -> {
                val selectedIdsState = state as MutableState<Set<Long>>
                val eventsState = subject as State<List<Event>>
                val viewModel = extra as EventViewModel
                val selectionModeState = other as MutableState<Boolean>
                // Each selected id is looked up in the current event list; ids with no matching
                // event are skipped, and an empty selection only resets the state.
                for (eventId in selectedIdsState.value) {
                    val event = eventsState.value.firstOrNull { it.id == eventId }
                    if (event != null) {
                        viewModel.deleteEvent(event)
                    }
                }
                // The selection and selection mode are reset right after the deletes are issued,
                // whether or not any event matched.
                selectedIdsState.value = emptySet()
                selectionModeState.value = false
            }
            11 -> {
                val onContinue = subject as () -> Unit
                val scope = extra as CoroutineScope
                val valueState = state as MutableState<String?>
                val loadingState = other as MutableState<Boolean>
                // A value already present means it was loaded before, so the click continues at
                // once; otherwise the click only starts loading, and the user has to click again
                // to continue.
                if (valueState.value != null) {
                    onContinue()
                } else {
                    loadingState.value = true
                    scope.launch {
                        valueState.value = loadValue()
                        loadingState.value = false
                    }
                }
            }
            12 -> {
                val missingPermissions = subject as ArrayList<RequiredPermission>
                val onFinished = state as () -> Unit
                val launcher = other as ActivityResultLauncher<String>
                val context = extra as Context
                // Only the first missing permission is requested per click, and onFinished runs
                // only once the list is empty.
                val nextPermission = missingPermissions.firstOrNull()
                if (nextPermission != null) {
                    launchPermissionRequest(launcher, context, nextPermission)
                } else {
                    onFinished()
                }
            }
            13 -> {
                val category = subject as CustomCategory
                val editDialogState = state as MutableState<Boolean>
                val editingCategoryIdState = other as MutableState<Long?>
                val menuExpandedState = extra as MutableState<Boolean>
                // Records which category is being edited and closes its overflow menu in the same
                // click, so the dialog opens with the menu gone.
                editDialogState.value = true
                editingCategoryIdState.value = category.id
                menuExpandedState.value = false
            }
            14 -> {
                val onSave = subject as (SubTask) -> Unit
                val task = extra as SubTask
                val textState = state as State<String>
                val editingTaskState = other as MutableState<SubTask?>
                // A blank title does not save, but editing ends either way; unlike branch 0, the
                // text is saved without trimming.
                if (!textState.value.isBlank()) {
                    onSave(task.copy(title = textState.value))
                }
                editingTaskState.value = null
            }
            else -> {
                // In the generic branch, subject becomes the selection, and the input text and the
                // previous result are both cleared.
                val selectedState = state as MutableState<Any?>
                val inputState = other as MutableState<String>
                val resultState = extra as MutableState<Any?>
                selectedState.value = subject
                inputState.value = ""
                resultState.value = null
            }
        }
    }
}
