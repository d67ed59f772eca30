/*
 * Binds one timer to a callback, so that a no-argument onClick passes that timer along.
 */
package elvano

import app.timer.notification.TimerState

class TimerClickAction(private val onClick: (TimerState) -> Unit, private val timer: TimerState) : () -> Unit
{
    override fun invoke()
    {
        onClick(timer)
    }
}
