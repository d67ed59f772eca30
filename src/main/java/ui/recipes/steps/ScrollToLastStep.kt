/*
 * Animates the list to its final item; with zero items the index clamps to 0.
 */
package ui.recipes.steps

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToLastStep(listState: LazyListState) {
    val lastIndex = (listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0)
    listState.animateScrollToItem(lastIndex)
}
