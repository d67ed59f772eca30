/*
 * Tests the foreground timer service and the alarm raised when a timer ends, using startTimer and
 * other TimerTestSupport helpers plus the app graph's timer manager. The first test lets a timer
 * end while the activity is in front. It checks the countdown notification, the timer dialog route
 * and text, the alarm sound, and the service stopping itself. The second marks the process as
 * cached, so the timers end in the background, and checks that each one posts an alarm
 * notification and that these are removed one after another. Time passes only through
 * runMainLooper.
 */
package dk.mitador.gocook.timer

import android.app.ActivityManager
import android.media.AudioManager
import android.os.Process
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import dk.mitador.gocook.AppTestSupport.graph
import dk.mitador.gocook.AppTestSupport.launchMainActivity
import dk.mitador.gocook.AppTestSupport.runMainLooper
import dk.mitador.gocook.timer.TimerTestSupport.app
import dk.mitador.gocook.timer.TimerTestSupport.notifications
import dk.mitador.gocook.timer.TimerTestSupport.startTimer
import dk.mitador.gocook.timer.TimerTestSupport.until
import dk.mitador.gocook.ui.timer.TimerAlertViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import app.timer.notification.AlarmSoundProvider
import app.timer.notification.TimerDoneHandler
import app.timer.notification.TimerState
import app.timer.notification.TimerStopHandler
import kotlinx.coroutines.flow.update

@RunWith(RobolectricTestRunner::class)
class TimerServiceTest {

    /** The merged semantics nodes of the Compose content under [view]. */
    private fun composeNodes(view: View): List<SemanticsNode> {
        // Finds, depth first, the first view implementing ViewRootForTest, the Compose host. It
        // gives null if there is none, and the !! below then fails the test.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Pre-order walk: a node, then all descendants of each child in turn, so every semantics
        // node appears once.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return walk(root(view)!!.semanticsOwner.rootSemanticsNode)
    }

    /**
     * Returns a node's Text property as plain strings; a node without that property gives an empty
     * list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun `a running timer keeps the service in the foreground, and when it ends in front the dialog shows with the alarm`() {
        val activity = launchMainActivity()
        // the host's media player knows the alarm sound, and the alarm volume is up
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, AlarmSoundProvider.getSoundUri(app)), ShadowMediaPlayer.MediaInfo(2_000, 0))
        app.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0)
        val service = startTimer("Ris & vand = kogt", 60)
        // 2345 is the id the countdown notification is posted under, and the wait ends when it
        // appears.
        until { notifications.getNotification(2345) != null }
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val countdown = notifications.getNotification(2345)
        assertEquals("Ris & vand = kogt", shadowOf(countdown).contentTitle)
        // The content text ends with two spaces and the recipe title; what comes before is not
        // checked.
        assertTrue(shadowOf(countdown).contentText.endsWith("  Pasta med tomatsauce"))

        // The main looper is advanced a full 60 s, so the 60-second timer ends.
        runMainLooper(60_000)
        val nav = activity.rootComponent.value
        until { nav.currentDestination?.route == "dialog/timer?timerName={timerName}&recipeName={recipeName}" }
        runMainLooper(100)
        // The dialog's Compose content lives in its own window, so its nodes are read from the
        // latest dialog's decor view rather than the activity's.
        val dialog = composeNodes(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.any { "Ris & vand = kogt til Pasta med tomatsauce er klar" in it.texts() })
        // The alert's ViewModel is scoped to the current entry, which is now the timer dialog.
        val alert = ViewModelProvider(nav.currentBackStackEntry!!)[TimerAlertViewModel::class.java]
        assertTrue(alert.alarmSound.isPlaying)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(null, notifications.getNotification(2345))

        // The Luk node's OnClick action is invoked directly instead of through a touch; the !!
        // fails if the node carries no action.
        dialog.first { "Luk" in it.texts() }.config[SemanticsActions.OnClick].action!!()
        runMainLooper(100)
        assertFalse(alert.alarmSound.isPlaying)
        assertEquals("recipes", nav.currentDestination?.route)
    }

    @Test
    fun `timers that end together in the background each post the alarm notification`() {
        launchMainActivity()
        // Reporting this process's pid as IMPORTANCE_CACHED is what makes the timers end with the
        // app in the background.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            pid = Process.myPid()
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        val service = startTimer("Kog pasta", 60)
        val manager = graph.timerManager.get()
        val more = mapOf(2346 to "Kog sauce", 2347 to "Riv ost")
        // Two more 60-second timers for "r-pasta" are added straight into the manager's state,
        // under ids 2346 and 2347, with done and stop handlers bound to the manager. The test
        // later reads their notifications by these same ids.
        more.forEach { (id, title) -> manager.timers.update { it + TimerState(id, "r-pasta", 1, title, 60, TimerDoneHandler(manager), TimerStopHandler(manager)) } }
        // 61 s is enough for all three timers to end.
        runMainLooper(61_000)
        until { (listOf(2345) + more.keys).all { notifications.getNotification(it)?.channelId == "alarm" } }
        val alarm = notifications.getNotification(2345)
        assertEquals("Kog pasta til Pasta med tomatsauce er klar", shadowOf(alarm).contentText)
        // With alarms still showing, the service keeps running.
        assertFalse(shadowOf(service).isStoppedBySelf)

        // After 10 s more, the first alarm, 2345, is gone.
        runMainLooper(10_000)
        assertEquals(null, notifications.getNotification(2345))
        // the removals are queued: each further alarm is taken down 10 s after the one before
        runMainLooper(20_000)
        // Counting from the first timer's end, 2345 goes at 10 s, 2346 at 20 s and 2347 at 30 s.
        // Only then does the service stop itself.
        more.keys.forEach { assertEquals(null, notifications.getNotification(it)) }
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
