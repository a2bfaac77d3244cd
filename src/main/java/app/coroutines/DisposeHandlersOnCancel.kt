/*
 * Cancel handler that, on invocation with any cause including null, disposes the handle of each
 * AwaitAllNode in the array in order.
 */
package app.coroutines

class DisposeHandlersOnCancel(@JvmField val handles: Array<AwaitAllNode>) : CancelHandler() {
    fun disposeAll() {
        for (node in handles) {
            node.handle.dispose()
        }
    }

    override fun invoke(cause: Throwable?) {
        disposeAll()
    }

    override fun toString(): String {
        return "DisposeHandlersOnCancel[$handles]"
    }
}
