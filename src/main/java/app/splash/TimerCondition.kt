package app.splash

/**
 * Set once the splash screen's minimum time has passed.
 */
class TimerCondition {
    @Volatile
    var done: Boolean = false
}

/**
 * Posted by MainActivity to run after the splash delay; it marks the condition done.
 */
class TimerConditionRunnable(private val condition: TimerCondition) : Runnable {
    override fun run() {
        condition.done = true
    }
}
