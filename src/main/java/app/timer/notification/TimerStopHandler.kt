package app.timer.notification

internal class TimerStopHandler(
    private val manager: TimerManager,
) : (TimerState) -> Unit {
    override fun invoke(timer: TimerState) {
        manager.updateTimer(timer)
        // trySend never suspends; the unlimited channel keeps every pending event.
        manager.events.trySend(TimerEvent(timer, TimerEventKind.CANCELED))
    }

}
