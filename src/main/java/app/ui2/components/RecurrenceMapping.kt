package app.ui2.components

import com.example.anpaandroid.data.ai.RecurrenceType
import com.example.anpaandroid.data.model.RepeatType

// The parse result's recurrence and the todo's repeat type share the same stored values
// ("daily", "custom_weekly", ...), so each maps to the other through its value.

fun RecurrenceType.toRepeatType(): RepeatType = RepeatType.fromValue(value)

fun RepeatType.toRecurrenceType(): RecurrenceType = RecurrenceType.fromString(value)
