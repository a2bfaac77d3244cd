package app.todo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import java.time.LocalTime

// List item showing the current-time indicator.
private class TimeItemLambda(private val now: LocalTime) : @Composable LazyItemScope.() -> Unit {
    /**
     * The LazyItemScope is unused. The indicator shows the time given at construction and does not
     * advance by itself.
     */
    @Composable
    override fun invoke(item: LazyItemScope) {
        NowIndicator(now)
    }
}

// Second list item showing the current-time indicator.
private class OtherTimeItemLambda(private val now: LocalTime) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        NowIndicator(now)
    }
}
