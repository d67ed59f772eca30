package app.timer.notification

internal class TimerDoneHandler(
    private val manager: TimerManager,
) : (TimerState) -> Unit {
    override fun invoke(timer: TimerState) {
        manager.updateTimer(timer)
        // trySend never suspends; on the conflated channel it replaces any pending event.
        manager.events.trySend(TimerEvent(timer, TimerEventKind.FINISHED))
    }
}
