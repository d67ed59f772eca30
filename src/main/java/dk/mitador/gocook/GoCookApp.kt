/*
 * Sets up the app process: once the base class's onCreate has run, it publishes itself in
 * INSTANCE, registers three notification channels and starts remote-config setup on the
 * application scope. It also gives WorkManager a configuration built around the injected
 * WorkerFactory, so workers are created through that factory. The injected fields are lateinit, so
 * touching any of them before injection throws UninitializedPropertyAccessException.
 */
package dk.mitador.gocook

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.core.RemoteConfigManager
import app.di.GeneratedApplicationBase
import app.di.SetupRemoteConfigAction
import app.timer.notification.AlarmSoundProvider
import app.analytics.AppAnalytics as Analytics
import featureflags.FeatureFlagInitializer
import flagcore.FeatureFlagManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GoCookApp : GeneratedApplicationBase(), Configuration.Provider {

    companion object {
        /**
         * Reading this before onCreate has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: GoCookApp
    }

    @Inject
    lateinit var workerFactory: WorkerFactory

    @Inject
    lateinit var applicationIoScope: CoroutineScope

    @Inject
    lateinit var applicationCoroutineScope: CoroutineScope

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * The feature-flag sheet, set by SetupRemoteConfigAction only when remote config allows user
     * overrides; null otherwise.
     */
    var flagManager: FeatureFlagInitializer? = null

    /**
     * A new Configuration is built on every read, and the read needs workerFactory to be injected
     * already.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .build()

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this

        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).apply {
            // Channels are keyed by id ("counter", "alarm", "timers"). Creating a channel whose id
            // already exists on a later launch keeps the user's settings for it.
            listOf(
                NotificationChannel(
                    "counter",
                    getString(R.string.service_alarm_channel),
                    NotificationManager.IMPORTANCE_LOW
                ),
                NotificationChannel("alarm", getString(R.string.service_alarm_channel), NotificationManager.IMPORTANCE_HIGH).apply {
                    // The sound is tagged USAGE_ALARM, so it plays on the alarm stream. Android
                    // fixes a channel's sound when the channel is first created.
                    setSound(AlarmSoundProvider.getSoundUri(applicationContext), AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
                },
                NotificationChannel("timers", getString(R.string.service_timer_channel), NotificationManager.IMPORTANCE_LOW)
            ).forEach { createNotificationChannel(it) }
        }

        // Setup runs asynchronously, so onCreate returns before it finishes, and flagManager stays
        // null at least until it completes.
        applicationCoroutineScope.launch {
            SetupRemoteConfigAction(this@GoCookApp)()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Cancelling a scope also cancels any coroutines still running in it.
        applicationIoScope.cancel()
        applicationCoroutineScope.cancel()
    }

}
