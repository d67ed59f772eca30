package dk.mitador.gocook.timer

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import app.recipe.dao.RecipeDao
import app.timer.notification.TimerManager
import app.timer.notification.handleForegroundService
import app.timer.notification.listenToTimers
import app.timer.notification.removeNotification
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dk.mitador.gocook.R
import dk.mitador.gocook.main.MainActivity
import elvano.formatTime
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timer.TimerServiceInjector

/**
 * Foreground service of the running timers, started with the first timer: an ongoing countdown
 * notification per timer ("counter" channel), and for a timer that finishes while the app is in the
 * background an "alarm" notification that is removed after 10 s. It stops when no timer is left.
 */
class TimerService : Service() {

    @Inject
    lateinit var timerManager: TimerManager

    @Inject
    lateinit var recipeDao: RecipeDao

    /** Ids of alarm notifications to remove, each 10 s after it is sent. */
    val cancelEvents = Channel<Int>(Channel.UNLIMITED)

    private val scope = MainScope()

    override fun onCreate() {
        // As Hilt's generated service base does: the service component fills the fields.
        (ServiceComponentManager(this).generatedComponent() as TimerServiceInjector).a(this)
        super.onCreate()
        scope.launch { handleForegroundService(this@TimerService, ::countdownNotification) }
        scope.launch {
            listenToTimers(this@TimerService, NotificationManagerCompat.from(this@TimerService).areNotificationsEnabled(), ::alarmNotification)
        }
        scope.launch { removeNotification(this@TimerService) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = NotificationCompat.Builder(this, "timers")
            .setSmallIcon(R.drawable.ic_timer)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.timer_sheet_your_alarms))
            .setContentIntent(timersIntent())
            .setOngoing(true)
            .build()
        val type = if (Build.VERSION.SDK_INT >= 34) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0
        ServiceCompat.startForeground(this, FOREGROUND_ID, notification, type)
        return START_NOT_STICKY
    }

    /**
     * After a timer event: with no timer left and no alarm notification still waiting for its
     * removal, the service leaves the foreground and stops.
     */
    fun onTimerEventHandled() {
        val waiting = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.any { it.id != FOREGROUND_ID }
        if (timerManager.timersFlow.value.isEmpty() && !waiting) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun countdownNotification(id: Int, recipeName: String, title: String, remaining: Long, duration: Long): Notification =
        NotificationCompat.Builder(this, "counter")
            .setSmallIcon(R.drawable.ic_timer)
            .setContentTitle(title)
            .setContentText("${formatTime(remaining)}  $recipeName")
            .setProgress(duration.toInt(), (duration - remaining).toInt(), false)
            .setContentIntent(timersIntent())
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()

    private fun alarmNotification(title: String, recipeName: String): Notification =
        NotificationCompat.Builder(this, "alarm")
            .setSmallIcon(R.drawable.ic_timer)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.timer_dialog_ready, title, recipeName))
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(timersIntent())
            .setAutoCancel(true)
            .build()

    /** Opens the timer sheet through the app's deep link. */
    private fun timersIntent(): PendingIntent = PendingIntent.getActivity(
        this, 0,
        Intent(Intent.ACTION_VIEW, Uri.parse("gocook://timers"), this, MainActivity::class.java),
        PendingIntent.FLAG_IMMUTABLE
    )

    companion object {
        const val FOREGROUND_ID = 1
    }
}
