package app.timer.notification

import android.app.Notification
import dk.mitador.gocook.timer.TimerService
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Answers to global timer events with a notification when a timer has
 * completed.
 */
suspend fun listenToTimers(
    service: TimerService,
    showNotifications: Boolean,
    notificationFactory: (String, String) -> Notification
) { // ON TIMER EVENT
    // receiveAsFlow lets each event reach only one collector, so a second listener would split the
    // events.
    service.timerManager.events.receiveAsFlow().collect(
        TimersCollector(
            service,
            showNotifications,
            notificationFactory
        )
    )
}
