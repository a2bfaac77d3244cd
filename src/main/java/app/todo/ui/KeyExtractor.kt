/*
 * Builds values for Compose from a single function object whose branch is fixed by kind. invoke
 * casts its input to the type that kind expects, so a mismatched input throws ClassCastException.
 * Kinds 0 to 2 and 6 to 7 return a prefixed id, kinds 3 and 4 return a ContentTransform, and kinds
 * 5 and 8 return a raw id. Any kind outside 0 to 8 takes the else branch, which matches kind 8.
 */
package app.todo.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import app.util.IdFormatter
import com.example.anpaandroid.data.calendar.CalendarInfo
import com.example.anpaandroid.data.calendar.SystemCalendarEvent
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.Todo

// Shared lambda body selected by kind: list item keys and AnimatedContent transitions
class KeyExtractor(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Each kind passes its own prefix, so one system event id is formatted differently for
            // today, future and general lists.
            0 -> IdFormatter.prefixed((input as SystemCalendarEvent).id, "today_sys_")
            1 -> IdFormatter.prefixed((input as Event).id, "future_event_")
            2 -> IdFormatter.prefixed((input as SystemCalendarEvent).id, "future_sys_event_")
            // Incoming content fades in over 250 ms while springing from 96% to full size at
            // stiffness 400. Outgoing content fades out over 200 ms.
            3 -> {
                input as AnimatedContentTransitionScope<*>
                ContentTransform(
                    fadeIn(animationSpec = tween(durationMillis = 250)) +
                        scaleIn(animationSpec = spring(stiffness = 400f), initialScale = 0.96f),
                    fadeOut(animationSpec = tween(durationMillis = 200)),
                )
            }
            // Incoming content slides down from one twentieth of its height above its place. For a
            // height of 400 px, it starts at -20 px, using integer division.
            4 -> {
                input as AnimatedContentTransitionScope<*>
                ContentTransform(
                    fadeIn(animationSpec = tween(durationMillis = 180)) +
                        slideInVertically(animationSpec = tween(durationMillis = 220), initialOffsetY = { -it / 20 }),
                    fadeOut(animationSpec = tween(durationMillis = 120)),
                )
            }
            // The calendar id is returned as is, without any prefix.
            5 -> (input as CalendarInfo).id
            6 -> IdFormatter.prefixed((input as SystemCalendarEvent).id, "sys_")
            // Kinds 6 and 7 yield identical keys.
            7 -> IdFormatter.prefixed((input as SystemCalendarEvent).id, "sys_")
            8 -> (input as Todo).id
            else -> (input as Todo).id
        }
    }
}
