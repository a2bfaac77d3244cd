package app.todo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

internal class ReportContent(
    private val content: ComposableLambda,
    private val mode: Int
) {
    // Mode 0 places the content inside a Column, any other mode emits it directly.
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> Column {
                // Mode 0 passes the ColumnScope receiver ahead of the composer, so the lambda must
                // accept that extra argument.
                content(this, currentComposer, 6)
            }

            else -> content(currentComposer, 0)
        }
    }
}
