/*
 * Passes on a (sheet, visible) pair only when the completion sheet is visible, and drops every
 * other pair.
 */
package dk.mitador.gocook.ui.recipes.steps

import kotlinx.coroutines.flow.FlowCollector
import stepui.StepSheet

internal class BarBarBam(
    private val downstream: FlowCollector<Pair<StepSheet, Boolean>>,
) : FlowCollector<Pair<StepSheet, Boolean>> {
    override suspend fun emit(value: Pair<StepSheet, Boolean>) {
        val sheet = value.first
        val isVisible = value.second

        // Both parts must match, so (COMPLETION, false) is dropped.
        if (sheet == StepSheet.COMPLETION && isVisible) {
            downstream.emit(value)
        }
    }
}
