/*
 * Base class for coroutine dispatchers, which sit in a context under the continuation-interceptor
 * key. Subclasses implement dispatchRunnable, and dispatchWithContext forwards to it unless
 * overridden. limitedParallelism validates its argument and then wraps this dispatcher in a
 * LimitedDispatcher. get and minusKey are final so that context lookup and removal stay consistent
 * for every subclass: both accept either the plain interceptor key or a ContextKey tied to it.
 */
package app.coroutines

import app.coroutines.internal.LimitedDispatcher
import app.coroutines.internal.checkParallelism
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class Dispatcher : AbstractCoroutineContextElement(ContinuationInterceptor.Key), ContinuationInterceptor {
    companion object {
        @JvmField
        val Key = ContextKey(ContinuationInterceptor.Key) { element -> element as? Dispatcher }
    }

    abstract fun dispatchRunnable(context: CoroutineContext, block: Runnable)

    open fun dispatchWithContext(context: CoroutineContext, block: Runnable) {
        dispatchRunnable(context, block)
    }

    /**
     * Only an Unconfined instance reports that no dispatch is needed.
     */
    open fun isDispatchNeeded(): Boolean {
        return this !is Unconfined
    }

    open fun limitedParallelism(parallelism: Int): Dispatcher {
        checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is ContextKey) {
            val ownKey = this.key
            // The key applies only if it is this element's key or derives from it
            if (ownKey !== key && key.baseKey !== ownKey) {
                return null
            }
            // For Dispatcher.Key, baseKey is ContinuationInterceptor.Key, so it matches; its
            // factory casts this to Dispatcher and returns it. A factory that yields null falls
            // through to return null.
            val element = key.keyFactory(this)
            if (element != null) {
                return element as E
            }
        } else if (ContinuationInterceptor.Key === key) {
            return this as E
        }
        return null
    }

    /**
     * Mirrors get: the result is empty exactly when get would find this element for the key,
     * otherwise this unchanged.
     */
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is ContextKey) {
            val ownKey = this.key
            if (ownKey !== key && key.baseKey !== ownKey) {
                return this
            }
            if (key.keyFactory(this) == null) {
                return this
            }
        } else if (ContinuationInterceptor.Key !== key) {
            return this
        }
        return EmptyCoroutineContext
    }

    override fun toString(): String {
        return "${javaClass.simpleName}@$hexAddress"
    }
}
