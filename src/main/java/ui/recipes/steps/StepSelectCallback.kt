/*
 * Forwards the step to onStepSelected unless it is null and not completed.
 */
package ui.recipes.steps

import dk.mitador.gocook.ui.recipes.steps.TimerState

private fun stepSelectCallback(
    step: TimerState?,
    isCompleted: Boolean,
    onStepSelected: (TimerState?) -> Unit,
) {
    if (step != null || isCompleted) {
        onStepSelected(step)
    }
}
