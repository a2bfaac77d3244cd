/*
 * Wraps FlowCollector.emit as a reusable suspend function object that takes a collector and a
 * value.
 */
package app.task.parse

import kotlinx.coroutines.flow.FlowCollector

object EmitFunctionRef : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) = collector.emit(value)
}
