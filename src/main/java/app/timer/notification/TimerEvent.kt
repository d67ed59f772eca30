package app.timer.notification

/**
 * A timer that finished or was cancelled, as sent on TimerManager.events.
 */
class TimerEvent(val state: TimerState, val kind: TimerEventKind)

enum class TimerEventKind { FINISHED, CANCELED }
