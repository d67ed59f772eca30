package ui.recipes.steps

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Waits for the gesture delay, then shows the gesture hint. */
suspend fun GestureHintTimer(
    hintVisibleState: MutableState<Boolean>
) {
    // delay is cancellable, so cancelling before GESTURE_DELAY_MS elapses leaves the hint hidden.
    delay(GESTURE_DELAY_MS)
    hintVisibleState.value = true
}
