package app.timer.notification

import dk.mitador.gocook.timer.TimerService
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Removes the notifications whose ids are sent to the service's cancel channel.
 */
suspend fun removeNotification(service: TimerService) {
    // Ids are handled one at a time, so each removal waits behind earlier ones.
    service.cancelEvents.receiveAsFlow().collect(RemoveNotificationCollector(service))
}
