/*
 * Wraps a flow of (sheet, visible) pairs so that each collector sees only the pairs BarBarBam lets
 * through.
 */
package dk.mitador.gocook.ui.recipes.steps

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import stepui.StepSheet

internal class FilteredScrollStateFlow(
    private val upstream: Flow<Pair<StepSheet, Boolean>>,
) : Flow<Pair<StepSheet, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<StepSheet, Boolean>>) {
        upstream.collect(BarBarBam(collector))
    }

}
