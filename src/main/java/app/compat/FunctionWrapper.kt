/*
 * Exposes a no-argument function, cast to Lambda, as a JVM field.
 */
package app.compat

import kotlin.jvm.internal.Lambda

class FunctionWrapper(function: Function0<*>) {
    @JvmField
    val function: Lambda<*> = function as Lambda<*>
}
