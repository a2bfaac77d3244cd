/*
 * Exposes EmitFunctionRef, typed as a plain suspend function of collector and value.
 */
package app.task.parse

import kotlinx.coroutines.flow.FlowCollector

internal object EmitRefs {
    val emitter: suspend (FlowCollector<Any?>, Any?) -> Unit = EmitFunctionRef
}
