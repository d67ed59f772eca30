/*
 * Holds one countdown that starts as soon as the object is constructed, with its helper counting
 * duration seconds converted to milliseconds.
 */
package app.timer.notification

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TimerState(
    val id: Int,
    val name: String,
    val startTime: Long,
    val title: String,
    val duration: Long,
    val onFinish: (TimerState) -> Unit,
    val onStop: (TimerState) -> Unit,
) {
    var ticker: CountdownTimerHelper = CountdownTimerHelper(this, duration * 1000L)
    var remainingSeconds: Long = duration

    val pausedState = MutableStateFlow(false)
    val pausedFlow: StateFlow<Boolean> = pausedState.asStateFlow()

    val secondsLeft = MutableStateFlow(duration)
    val secondsLeftFlow: StateFlow<Long> = secondsLeft.asStateFlow()

    /**
     * Property initializers run first in declaration order, so the ticker, both flows and
     * remainingSeconds all exist before start() is called.
     */
    init {
        ticker.start()
    }
}
