/*
 * Launches a coroutine on the given scope that moves the pager to a 1-based step index through
 * scrollToStepJump.
 */
package ui.recipes.steps

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls to a given step
 */
private fun stepIndexListener(
    scope: CoroutineScope,
    listState: PagerState,
    index: Int,
) {
    scope.launch {
        scrollToStepJump(index, listState)
    }
}
