/*
 * Called with a timer state, it passes the stepId at index listState.j() in steps, with that
 * state, to onStepSelected.
 */
package ui.recipes.steps

import dk.mitador.gocook.ui.recipes.steps.TimerState

class StepClickHandler(
    private val onStepSelected: (Long?, TimerState) -> Unit,
    private val steps: List<RecipeStep>,
    private val listState: f7.i_2
) : (TimerState) -> Unit {
    override fun invoke(timerState: TimerState) {
        // An index outside steps throws IndexOutOfBoundsException.
        val currentStepId = steps[listState.j()].stepId
        onStepSelected(currentStepId, timerState)
    }
}
