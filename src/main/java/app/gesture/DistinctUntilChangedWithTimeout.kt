/*
 * Passes on upstream values but drops a repeat of the last emitted value, unless more than
 * timeoutMillis has passed since that emission. Each invoke call makes fresh refs, so separate
 * collections keep separate state. The inner collector reads and updates those refs on each value.
 */
package app.gesture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DistinctUntilChangedWithTimeout<T>(
    private val upstream: Flow<T>,
    private val timeoutMillis: Long
) {

    suspend operator fun invoke(collector: FlowCollector<T>) {
        val lastValue = Ref.ObjectRef<T>()
        val lastTimestamp = Ref.LongRef()
        upstream.collect(TimeoutCollector(lastValue, lastTimestamp, timeoutMillis, collector))
    }

    private class TimeoutCollector<T>(
        private val lastValue: Ref.ObjectRef<T>,
        private val lastTimestamp: Ref.LongRef,
        private val timeoutMillis: Long,
        private val downstream: FlowCollector<T>
    ) : FlowCollector<T> {
        // Passes a value on when it differs from the last one or the timeout has elapsed since the last emission.
        override suspend fun emit(value: T) {
            val currentTime = System.currentTimeMillis()
            // For example, with a timeout of 1000 and A emitted at t=0, a second A at t=800 is
            // dropped and an A at t=1200 passes. A different value always passes.
            if (lastValue.element != value || (currentTime - lastTimestamp.element) > timeoutMillis) {
                downstream.emit(value)
                lastValue.element = value
                lastTimestamp.element = currentTime
            }
        }
    }
}
