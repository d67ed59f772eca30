package app.timer.notification

import android.app.Notification
import dk.mitador.gocook.timer.TimerService
import androidx.core.app.NotificationManagerCompat.from as s_2

/**
 * Posts a notification for every live countdown of the timer service.
 */
suspend fun handleForegroundService(
    service: TimerService,
    notifier: (Int, String, String, Long, Long) -> Notification
) {
    // Suspends for as long as liveCountdowns emits, reposting each snapshot under its timer id.
    val notificationHelper = s_2(service)
    service.timerManager.liveCountDownFlow.collect(
        ForegroundServiceCollector(
            notificationHelper,
            notifier
        )
    )
}
