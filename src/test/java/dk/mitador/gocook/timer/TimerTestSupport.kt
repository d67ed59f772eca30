package dk.mitador.gocook.timer

import android.app.NotificationManager
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import app.timer.notification.TimerDoneHandler
import app.timer.notification.TimerState
import app.timer.notification.TimerStopHandler
import dk.mitador.gocook.AppTestSupport.graph
import dk.mitador.gocook.AppTestSupport.runMainLooper
import dk.mitador.gocook.GoCookApp
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Timers started in the running app, and the host's notifications. */
object TimerTestSupport {

    val app: GoCookApp get() = ApplicationProvider.getApplicationContext()
    val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Starts a timer on the pasta recipe through the app's TimerManager, as the step screen does, and
     * the service the app asked Android to start. CountdownTimerHelper is an android.os.CountDownTimer:
     * it counts on the main looper's clock.
     */
    fun startTimer(title: String, seconds: Long): TimerService {
        System.setProperty("robolectric.useRealCountDownTimer", "true")
        val manager = graph.timerManager.get()
        if (manager.timersFlow.value.isEmpty()) {
            ContextCompat.startForegroundService(app, Intent(app, TimerService::class.java))
        }
        manager.timers.update { it + TimerState(2345, "r-pasta", 1, title, seconds, TimerDoneHandler(manager), TimerStopHandler(manager)) }
        val started = shadowOf(app).nextStartedService
        assertEquals(TimerService::class.java.name, started.component?.className)
        return Robolectric.buildService(TimerService::class.java, started).create().startCommand(0, 1).get()
    }

    /** Runs the main looper until [done] holds: the app's database reads run on other threads. */
    fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            runMainLooper(10)
            Thread.sleep(10)
        }
    }
}
