/*
 * A no-argument callback that picks its behavior from an integer kind and keeps its captured
 * values in five untyped fields. Each specialized constructor fixes the kind and assigns its
 * arguments to the fields in its own layout. The generic constructor lets the caller choose the
 * kind, and invoke's branches 2, 3 and 4 read that layout. invoke casts the fields back to the
 * types its branch expects, so a kind paired with the wrong layout fails with ClassCastException
 * when the callback runs, not when it is built.
 */
package app.ui2

import android.media.MediaPlayer
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import com.example.anpaandroid.data.model.AttachmentItem
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.RepeatType
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.user.ProFeature
import com.example.anpaandroid.data.user.ProFeatureManager
import app.todo.actions.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l0.z5_2

/**
 * The casts to MutableState<Any?> and to function types are unchecked because generics are erased,
 * so a wrong element type only shows up later on read or write.
 */
@Suppress("UNCHECKED_CAST")
class EditorCallback : () -> Unit {
    /**
     * Values 0 to 4 select their own branch; any other value falls into the calendar-selection
     * branch.
     */
    val kind: Int
    val subject: Any?
    val handler: Any?
    val state: MutableState<Any?>
    val resource: Any?
    val extra: Any?

    constructor(item: AttachmentItem, onRemove: (AttachmentItem) -> Unit, playingAttachmentId: MutableState<Long?>, mediaPlayer: MediaPlayer, snackbarMessage: MutableState<String?>) {
        this.kind = 0
        this.subject = item
        this.handler = onRemove
        // Widening to MutableState<Any?> lets invoke write null without knowing the declared type.
        this.state = playingAttachmentId as MutableState<Any?>
        this.resource = mediaPlayer
        this.extra = snackbarMessage
    }

    /**
     * Kind 1: handler and resource hold the two Boolean flags that invoke resets to false, and
     * extra holds the config that invoke replaces.
     */
    constructor(type: RepeatType, repeatType: MutableState<RepeatType>, repeatConfig: MutableState<RepeatConfig>, config: MutableState<Boolean>, showRepeatConfig: MutableState<Boolean>) {
        this.kind = 1
        this.subject = type
        this.state = repeatType as MutableState<Any?>
        this.extra = repeatConfig
        this.handler = config
        this.resource = showRepeatConfig
    }

    constructor(subject: Any?, viewModel: HomeViewModel, resource: Any?, state: MutableState<*>, extra: MutableState<*>, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.handler = viewModel
        this.resource = resource
        this.state = state as MutableState<Any?>
        this.extra = extra
    }

    /**
     * Kind 5 is read by invoke's else branch, which also handles any unknown kind.
     */
    constructor(onSelect: (Long) -> Unit, event: SystemCalendarEvent, scope: CoroutineScope, selectedEvent: MutableState<*>, hostState: z5_2) {
        this.kind = 5
        this.handler = onSelect
        this.subject = event
        this.extra = scope
        this.state = selectedEvent as MutableState<Any?>
        this.resource = hostState
    }

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val attachment = this.subject as AttachmentItem
                val onRemove = this.handler as (AttachmentItem) -> Unit
                val player = this.resource as MediaPlayer
                val snackbarMessage = this.extra as MutableState<Any?>
                val playingId = this.state.value as Long?
                if (playingId != null && playingId == attachment.id) {
                    runCatching { player.stop() }
                    this.state.value = null
                }
                // The snackbar is cleared before onRemove runs, so any message that onRemove sets
                // afterwards is kept.
                snackbarMessage.value = null
                onRemove.invoke(attachment)
            }
            1 -> {
                // Choosing a type resets the config to a default RepeatConfig() and closes both
                // flags.
                this.state.value = this.subject as RepeatType
                (this.extra as MutableState<Any?>).value = RepeatConfig()
                (this.handler as MutableState<Any?>).value = false
                (this.resource as MutableState<Any?>).value = false
            }
            2 -> {
                val manager = this.subject as ProFeatureManager
                val speechRecognitionService = (this.handler as HomeViewModel).speechRecognitionService
                val permissionLauncher = this.resource as ActivityResultLauncher<String>
                val isListening = this.extra as MutableState<Any?>
                // Non-pro users only get VOICE_INPUT written to state, and the listening flag is
                // left untouched.
                if (!manager.isProUser()) {
                    this.state.value = ProFeature.VOICE_INPUT
                } else {
                    // The flag is set before the permission check, so it is already true while the
                    // permission request is still pending.
                    isListening.value = true
                    if (speechRecognitionService.hasPermission()) {
                        speechRecognitionService.startListening()
                    } else {
                        permissionLauncher.launch("android.permission.RECORD_AUDIO")
                    }
                }
            }
            3 -> {
                val scope = this.subject as CoroutineScope
                val viewModel = this.handler as HomeViewModel
                val todo = this.resource as Todo
                val dialogState = this.extra as MutableState<Any?>
                // Both states are cleared only after deleteTodo returns; if it throws, they keep
                // their values. The bare state refers to this.state.
                scope.launch {
                    viewModel.deleteTodo(todo)
                    state.value = null
                    dialogState.value = null
                }
            }
            4 -> {
                val scope = this.subject as CoroutineScope
                val viewModel = this.handler as HomeViewModel
                val event = this.resource as Event
                val dialogState = this.extra as MutableState<Any?>
                scope.launch {
                    viewModel.deleteEvent(event)
                    state.value = null
                    dialogState.value = null
                }
            }
            else -> {
                // A (Long) -> Unit is read as (Any?) -> Unit; this works because event.id is what
                // gets passed.
                val onSelect = this.handler as (Any?) -> Unit
                val event = this.subject as SystemCalendarEvent
                val scope = this.extra as CoroutineScope
                val hostState = this.resource as z5_2
                onSelect.invoke(event.id)
                // The selection is cleared at once, while showEventImported gets hostState and the
                // event in a coroutine launched in the captured scope.
                this.state.value = null
                scope.launch { showEventImported(hostState, event) }
            }
        }
    }
}
