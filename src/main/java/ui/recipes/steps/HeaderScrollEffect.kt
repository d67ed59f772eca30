/*
 * Animates the header list to the current step index in a new coroutine on the given scope.
 */
package ui.recipes.steps

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls the header to the current step
 */
private fun headerScrollEffect(
    scope: CoroutineScope,
    listState: LazyListState,
    currentStepIndex: MutableState<Int>,
) {
    scope.launch {
        // The index is read when the coroutine runs, not at call time.
        listState.animateScrollToItem(currentStepIndex.value)
    }
}
