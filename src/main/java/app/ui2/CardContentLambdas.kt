package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** Bodies of the cards of the sync screens. */
internal object CardContentLambdas {
    /** The body of the calendar sync explanation card (SyncComposableLambdas index 12): 同步说明. */
    val CardContent: @Composable ColumnScope.() -> Unit = { SyncComposableLambdas.SyncInfoCard(this) }
}
