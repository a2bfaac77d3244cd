/*
 * Two private lazy-list item composables take a nullable date: DateItem forces it non-null for
 * DateHeader, and DateSummaryItem passes it straight to DaySummary.
 */
package app.todo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.calendar.DateHeader
import java.time.LocalDate

@Composable
private fun LazyItemScope.DateItem(
    date: LocalDate?,
) {
    DateHeader(date!!)
}

@Composable
private fun LazyItemScope.DateSummaryItem(
    date: LocalDate?,
) {
    DaySummary(date)
}
