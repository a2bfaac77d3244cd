/*
 * Lets a coroutine context hold a shared slot for one suspended collector plus the block handler
 * it drives. collect parks the caller for good, cancels whichever collector held the slot before,
 * then hands the callback to the handler; cancelling the parked coroutine cancels the handler too.
 */
package app.tasks.parse

import app.handlers.BlockHandler
import app.handlers.BlockHandlerImpl
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class CollectorElement(val pendingRef: AtomicReference<CancellableContinuation<*>?>, val source: BlockHandler) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = CollectorKey
    /**
     * Folding visits only this element, once.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)
    
    suspend fun collect(e: Function2<Any?, Any?, Unit>): Nothing {
        // The type is Nothing, so collect never returns normally and ends only through
        // cancellation or an exception.
        suspendCancellableCoroutine<Nothing> { cont ->
            cont.invokeOnCancellation { source.cancel() }
            // Only one collector stays suspended; the one it replaces is cancelled
            val pending = pendingRef.getAndSet(cont)
            pending?.cancel(null)
            (source as BlockHandlerImpl).handle(e)
        }
    }
}
