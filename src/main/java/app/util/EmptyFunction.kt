/*
 * No-argument function object whose invoke returns null and does nothing else.
 */
package app.util

import kotlin.jvm.functions.Function0

internal object EmptyFunction : Function0<Any?> {
    override fun invoke(): Any? = null
}
