/*
 * Shows a full-width dialog for choosing a date. It keeps the selected day and the displayed month
 * as remembered state and hands both, with theme colours, to DatePickerContent. The weekday name
 * lists are Monday-first and are indexed there by dayOfWeek minus 1.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.time.LocalDate
import java.time.YearMonth

val shortWeekdayNames = listOf("一", "二", "三", "四", "五", "六", "日")
val fullWeekdayNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

@Composable
fun DatePickerDialog(
	date: LocalDate?,
	onDismiss: () -> Unit,
	onConfirm: (LocalDate) -> Unit,
	title: String = "选择日期",
	label: String = "确定",
) {
	val today = remember { LocalDate.now() }
	// Because this is remembered, a later change to the date argument does not reset the selection
	// while the dialog stays in composition. A null date starts the selection on today.
	val selectedDate = remember {
		mutableStateOf(date ?: today)
	}
	val displayMonth = remember {
		mutableStateOf(YearMonth.from(date ?: today))
	}
	val accent = MaterialTheme.colorScheme.primary
	val dateColor = MaterialTheme.colorScheme.onSurface
	Dialog(
		onDismissRequest = onDismiss,
		properties = DialogProperties(usePlatformDefaultWidth = false),
	) {
		DatePickerContent(
			title,
			dateColor,
			selectedDate,
			today,
			displayMonth,
			accent,
			onDismiss,
			onConfirm,
			label,
		)
	}
}
