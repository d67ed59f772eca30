/*
 * Switches a timer between running and paused by flipping pausedState and either starting or
 * cancelling its ticker.
 */
package elvano

import app.timer.notification.CountdownTimerHelper
import app.timer.notification.TimerState

class ToggleTimerAction(private val timer: TimerState) : () -> Unit
{
    override fun invoke()
    {
        val isPaused = timer.pausedFlow.value
        if (isPaused)
        {
            timer.pausedState.value = false
            timer.ticker.start()
        }
        else
        {
            timer.pausedState.value = true
            timer.ticker.cancel()
            // Pausing swaps the cancelled ticker for a new one sized from remainingSeconds in
            // milliseconds (90 s becomes 90000), so the next resume starts from that point.
            timer.ticker = CountdownTimerHelper(timer, timer.remainingSeconds * 1000)
        }
    }
}
