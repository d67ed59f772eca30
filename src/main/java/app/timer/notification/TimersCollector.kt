/*
 * Reacts to each timer event by first cancelling that timer's notification. A canceled timer only
 * reports the event as handled. A finished timer is sent back on the manager's command channel
 * when the app is foreground or visible. Otherwise it may get a notification with the recipe
 * title, and its id is queued for delayed removal.
 */
package app.timer.notification

import android.app.ActivityManager
import android.app.Notification
import dk.mitador.gocook.timer.TimerService
import kotlinx.coroutines.flow.FlowCollector
import androidx.core.app.NotificationManagerCompat.from as s_2

internal class TimersCollector(
    private val service: TimerService,
    private val showNotifications: Boolean,
    private val notificationFactory: (String, String) -> Notification
) : FlowCollector<TimerEvent> {

    override suspend fun emit(value: TimerEvent) {
        val timer = value.state

        val notificationHelper = s_2(service)

        // REMOVE EXISTING NOTIFICATION
        notificationHelper.cancel(null, timer.id)

        when (value.kind) {
            TimerEventKind.CANCELED -> service.onTimerEventHandled()

            TimerEventKind.FINISHED -> {
                val processInfo = ActivityManager.RunningAppProcessInfo()
                // Fills processInfo in place with this process's importance, which the next check
                // reads.
                ActivityManager.getMyMemoryState(processInfo)
                val isForeground =
                    processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                            processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE

                if (isForeground) {
                    service.timerManager.commands.trySend(timer)
                    service.onTimerEventHandled()
                } else { // RECIPE

                    // A missing recipe or recipe row yields an empty title for the notification.
                    val recipeName = service.recipeDao.getRecipe(timer.name)?.recipe?.title ?: ""

                    if (showNotifications) {
                        // NOTIFICATION
                        notificationHelper.notify(
                            timer.id,
                            notificationFactory(
                                timer.title,
                                recipeName
                            )
                        )
                    }

                    //SCHEDULE REMOVAL
                    service.cancelEvents.send(timer.id)
                    // This runs only after the removal is queued, which may suspend until the
                    // cancel channel accepts the id.
                    service.onTimerEventHandled()
                }
            }
        }
    }
}
