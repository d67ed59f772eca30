package ui.recipes.steps

import com.google.accompanist.pager.PagerState
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.recipes.steps.isLastPage

/**
 * Label that leaves the steps on the last page and moves to the next step otherwise
 */
private fun exitOrNextLabel(listState: PagerState): Int =
    if (listState.isLastPage()) R.string.step_by_step_exit
    else R.string.step_by_step_next_step
