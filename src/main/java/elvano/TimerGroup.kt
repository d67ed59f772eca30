package elvano

import app.timer.notification.TimerState

/**
 * The timers of one recipe in the timer sheet, under the recipe's name.
 */
class TimerGroup(val name: String, val timers: List<TimerState>)
