package ui.recipes.steps

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Waits for the gesture delay, then shows the idle gesture. */
suspend fun IdleGestureTimer(
    victoryVisibleState: MutableState<Boolean>
) {
    // delay is cancellable, so cancelling before GESTURE_DELAY_MS elapses leaves this state false.
    delay(GESTURE_DELAY_MS)
    victoryVisibleState.value = true
}
