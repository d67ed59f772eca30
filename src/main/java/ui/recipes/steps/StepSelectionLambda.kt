/*
 * Reports the pager's current step id and the given timer state to onStepClick.
 */
package ui.recipes.steps

import dk.mitador.gocook.ui.recipes.steps.TimerState
import com.google.accompanist.pager.PagerState as i_2

class StepSelectionLambda(
    private val onStepClick: (Long, TimerState) -> Unit,
    private val steps: List<RecipeStep>,
    private val listState: i_2,
) : (TimerState) -> Unit {
    override fun invoke(timerState: TimerState) {
        // The page index reads steps directly, so pages must match list positions.
        val currentStep = steps[listState.currentPage]
        onStepClick(currentStep.stepId, timerState)
    }
}
