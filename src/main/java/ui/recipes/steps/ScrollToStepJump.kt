package ui.recipes.steps

import com.google.accompanist.pager.PagerState
import kotlin.math.abs

internal suspend fun scrollToStepJump(index: Int, listState: PagerState) {
    // convert 1-based index → 0-based page
    val targetIndex = (index - 1)

    // Only distance 1 animates: on page 3, index 3 or 5 animates, index 4 scrolls instantly.
    if (abs(targetIndex - listState.currentPage) == 1) {
        // Neighbour → smooth scroll
        listState.animateScrollToPage(targetIndex)
    } else {
        // Further away → instant scroll
        listState.scrollToPage(targetIndex)
    }
}
