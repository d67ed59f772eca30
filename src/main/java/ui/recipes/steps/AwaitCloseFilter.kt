/*
 * Filters a Boolean flow: state is rechecked per upstream value as it arrives, and skipped values
 * are dropped, not buffered or replayed later.
 */
package ui.recipes.steps

import c1.n3_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes upstream values on only while [state] reports false. */
class AwaitCloseFilter(
    private val upstream: Flow<Boolean>,
    private val state: n3_2
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value ->
            if (!state.d()) {
                collector.emit(value)
            }
        }
    }
}
