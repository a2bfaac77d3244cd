package app.coroutines

import kotlin.coroutines.CoroutineContext

// Key that also matches elements registered under its base key; keyFactory casts an element to this key's type
class ContextKey(
    baseKey: CoroutineContext.Key<*>,
    @JvmField val keyFactory: (CoroutineContext.Element) -> CoroutineContext.Element?,
) : CoroutineContext.Key<CoroutineContext.Element> {
    /**
     * Flattened to the root key, so a key built on another ContextKey still matches the original
     * element.
     */
    @JvmField
    val baseKey: CoroutineContext.Key<*> = if (baseKey is ContextKey) baseKey.baseKey else baseKey
}
