/*
 * Derives a StepState for one step from its completion flag and whether it is the current step,
 * then draws it with StepIndicator.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import ui.recipes.steps.StepIndicator as StepSelectorContent

/**
 * Shows a step of the list with its current state.
 */
@Composable
private fun CompletedStepItems(
    completed: BooleanArray,
    currentStep: Int,
    onStepSelected: (Int) -> Unit,
    index: Int,
) {
    // index is 0-based and currentStep is 1-based, so index 2 is current when currentStep is 3.
    val stepNumber = index + 1
    val isCompleted = completed[index]
    val state = when {
        isCompleted && currentStep == stepNumber -> StepState.CURRENT_COMPLETED
        isCompleted -> StepState.COMPLETED
        currentStep == stepNumber -> StepState.CURRENT
        else -> StepState.NEXT
    }
    StepSelectorContent(stepNumber, state, onStepSelected)
}
