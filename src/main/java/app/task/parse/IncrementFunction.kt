/*
 * Adds one per context element, so folding a context from 0 counts its elements.
 */
package app.task.parse

import kotlin.coroutines.CoroutineContext

object IncrementFunction : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(acc: Int, element: CoroutineContext.Element): Int = acc + 1
}
