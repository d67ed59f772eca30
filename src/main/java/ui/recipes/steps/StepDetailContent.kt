/*
 * Shows StepHeading for a TimerState and passes stepNumber as its stepCount argument, along with
 * the modifier.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dk.mitador.gocook.ui.recipes.steps.StepHeading
import dk.mitador.gocook.ui.recipes.steps.TimerState

@Composable
private fun StepDetailContent(
    step: TimerState,
    stepNumber: Long,
    modifier: Modifier = Modifier,
) {
    StepHeading(
        step = step,
        stepCount = stepNumber,
        modifier = modifier,
    )
}
