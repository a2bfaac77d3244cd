/*
 * A suspend function value that waits 100 milliseconds, then sets the loading flag to true.
 */
package app.todo.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedFlagReset(
    private val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        loading.value = true
    }
}
