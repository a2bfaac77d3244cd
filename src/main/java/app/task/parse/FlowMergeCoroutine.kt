/*
 * Merges several flows by launching one collector per flow, each sending indexed values into a
 * shared channel. The calling coroutine drains that channel and keeps the latest value for each
 * slot. Once every slot has been written, it passes the array to merger. The last collector to
 * finish closes the channel, which ends the receive loop.
 */
package app.task.parse

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * 将多个 Flow 合并为 N 元组（等价 kotlinx-coroutines 的 combine）。
 *
 * @param onDone 每当所有 Flow 都已至少产出一个值时调用；返回的数组会被填入最新值后交给 [merger]。
 *               如果返回 null，直接把结果数组交给 [merger]。
 */
internal suspend fun mergeFlows(
    flows: Array<out Flow<Any?>>,
    onDone: () -> Array<Any?>?,
    merger: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    collector: FlowCollector<Any?>
): Unit = coroutineScope {
    val size: Int = flows.size
    // With no flows this returns at once, and merger is never called.
    if (size == 0) return@coroutineScope
    val results = arrayOfNulls<Any?>(size)
    results.fill(cc.c_2.c)

    val queue = Channel<IndexedValue<Any?>>(size)
    var remainingCount = AtomicInteger(size)
    for (i in 0 until size) {
        launch {
            try {
                flows[i].collect { value -> queue.send(IndexedValue(i, value)) }
            } finally {
                // Every collector decrements this counter in finally, even when it fails, so only
                // the last one to end closes the channel.
                if (remainingCount.decrementAndGet() == 0) {
                    queue.close()
                }
            }
        }
    }

    var empty = size
    var globalEpoch: Byte = 1
    val epoch = ByteArray(size)
    while (true) {
        val pair = queue.receiveCatching().getOrNull() ?: break
        var batch: IndexedValue<Any?>? = pair
        // Drains values that are already queued without calling merger, and stops early when a
        // slot receives a second value in the same round; for example, with two flows, queued
        // (0,a) and (1,b) fill both slots and give a single merger call.
        while (batch != null) {
            val (index, value) = batch
            val old = results[index]
            results[index] = value
            if (old === cc.c_2.c) empty--
            if (epoch[index] == globalEpoch) break
            epoch[index] = globalEpoch
            batch = queue.tryReceive().getOrNull()
        }
        if (empty == 0) {
            val override = onDone()
            if (override == null) {
                merger(collector, results)
            } else {
                results.copyInto(override)
                merger(collector, override)
            }
        }
        globalEpoch++
    }
}
