package app.timer.notification

import android.app.Notification
import kotlinx.coroutines.flow.FlowCollector
import androidx.core.app.NotificationManagerCompat as s_2
import app.timer.notification.TimerManager.TimerSnapshot

/**
 * Flow collector which builds a notification for each timer snapshot
 * and posts it under the timer's id.
 */
internal class ForegroundServiceCollector(
    private val helper: s_2,
    private val notifier: (Int, String, String, Long, Long) -> Notification
) : FlowCollector<TimerSnapshot> {

    /**
     * The timer id goes to both notifier and helper.a, so every notification stays keyed to its
     * own timer.
     */
    override suspend fun emit(value: TimerSnapshot) {
        val id = value.id
        val notification = notifier(
            id,
            value.recipeName,
            value.title,
            value.remainingSeconds,
            value.durationSeconds
        )
        helper.notify(id, notification)
    }
}
