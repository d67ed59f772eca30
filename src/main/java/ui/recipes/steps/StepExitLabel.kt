package ui.recipes.steps

import dk.mitador.gocook.R
import dk.mitador.gocook.ui.recipes.steps.isLastPage

/** Label for next/exit button depending on pager position. */
class StepExitLabel(private val step: f7.i_2) : () -> Int {
    /**
     * The last page shows the exit label; every other page shows the next-step label.
     */
    override fun invoke(): Int = if (step.isLastPage()) R.string.step_by_step_exit else R.string.step_by_step_next_step
}
