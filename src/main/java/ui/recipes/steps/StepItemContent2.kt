/*
 * Forwards a step number, state, click handler and modifier by name to StepIndicator, adding no
 * behaviour.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import ui.recipes.steps.StepIndicator as StepSelectorContent
import androidx.compose.ui.Modifier

@Composable
private fun StepItemContent(stepNumber: Int, state: StepState, onClick: (Int) -> Unit, modifier: Modifier = Modifier) {
    StepSelectorContent(stepNumber = stepNumber, state = state, onClick = onClick, modifier = modifier)
}
