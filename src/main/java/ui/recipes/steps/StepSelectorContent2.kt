/*
 * Draws the StepBadge component for an optional timer step and passes it a clickable modifier that
 * reports the step upward.
 */
package ui.recipes.steps

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dk.mitador.gocook.ui.recipes.steps.StepBadge as TimerButton
import dk.mitador.gocook.ui.recipes.steps.TimerState

@Composable
fun SelectableTimerButton(
    step: TimerState?,
    isSelected: Boolean,
    isCompleted: Boolean,
    onStepSelected: (TimerState?) -> Unit,
) {
    val modifier = Modifier.clickable(
        onClick = {
            if (step != null || isCompleted) {
                onStepSelected(step)
            }
        },
    )
    TimerButton(step, modifier, isSelected)
}
