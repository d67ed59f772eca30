/*
 * Bridges Android's one-second CountDownTimer to a TimerState. Each tick writes truncated whole
 * seconds (59,500 ms gives 59) to both counters, and finishing calls onFinish.
 */
package app.timer.notification

import android.os.CountDownTimer

class CountdownTimerHelper(
    private val timer: TimerState,
    duration: Long,
) : CountDownTimer(duration, 1000) {
    override fun onFinish() {
        timer.onFinish(timer)
    }

    override fun onTick(millisUntilFinished: Long) {
        val remaining = millisUntilFinished / 1000
        timer.remainingSeconds = remaining
        timer.secondsLeft.value = remaining
    }
}
