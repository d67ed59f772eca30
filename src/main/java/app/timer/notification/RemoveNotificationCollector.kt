/*
 * Waits ten seconds after each received id, cancels that notification, then tells the service the
 * event was handled.
 */
package app.timer.notification

import dk.mitador.gocook.timer.TimerService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import androidx.core.app.NotificationManagerCompat.from as s_2

internal class RemoveNotificationCollector(private val service: TimerService) :
    FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val notificationHelper = s_2(service)
        // Later ids wait until this delay ends.
        delay(10_000)
        notificationHelper.cancel(
            null,
            value
        )
        service.onTimerEventHandled()
    }
}
