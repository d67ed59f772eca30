/*
 * Sets the step mode to OVERVIEW before suspending on the stepper's reset, so the mode changes
 * even while the reset is still pending.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.MutableState
import mode.StepMode
import state.Stepper

internal suspend fun resetOverviewCoroutine(
  stepper: Stepper,
  overviewState: MutableState<StepMode>,
) {
  overviewState.value = StepMode.OVERVIEW
  stepper.awaitReset()
}
