/*
 * Runs one suspending UI action picked by tag on an untyped target: 0 shows a snackbar, 1 animates
 * an Animatable to amount over 350 ms, 2 scrolls a ScrollableList to index amount, 3 scrolls a
 * pager to page amount, and any other tag waits amount milliseconds and then sets a Boolean state
 * to true. The target must have the type its tag expects, or the cast throws.
 */
package app.ui.settings

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.ui.ScrollableList
import kotlinx.coroutines.delay

/** Suspending actions launched from the settings screens; [tag] picks the action. */
class TodoSuspendAction(
    val target: Any?,
    val amount: Int,
    val tag: Int,
) {
    /**
     * Tag 4 matches no explicit case, so instances built here always take the delay-then-set-flag
     * branch.
     */
    constructor(amount: Int, state: MutableState<Boolean>) : this(state, amount, 4)

    suspend fun run() {
        when (tag) {
            0 -> {
                (target as SnackbarHostState).showSnackbar(if (amount > 0) "已恢复 $amount 个默认分类" else "默认分类都在，无需恢复")
            }

            1 -> {
                (target as Animatable<Int, AnimationVector1D>).animateTo(amount, tween(350))
            }

            2 -> {
                (target as ScrollableList).scroller.scrollToIndex(amount)
            }

            3 -> {
                (target as PagerState).scrollToPage(amount)
            }

            else -> {
                val completed = target as MutableState<Boolean>
                // The flag turns true only after the full delay; a cancelled coroutine leaves it
                // unchanged.
                delay(amount.toLong())
                completed.value = true
            }
        }
    }
}
