/*
 * Checks the timer sheet reached through two deep links and the banner shown while timers run,
 * with ContentService as the outer rule and the MainActivity Compose rule inside it. Deep links
 * are delivered to the running activity as new intents on the main thread, and the route is then
 * read from rootComponent. Timers start through startTimer, and the main looper is advanced by
 * exact amounts, so the countdown shown can be checked to the second.
 */
package dk.mitador.gocook.timer

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import dk.mitador.gocook.AppTestSupport
import dk.mitador.gocook.AppTestSupport.awaitSync
import dk.mitador.gocook.AppTestSupport.graph
import dk.mitador.gocook.AppTestSupport.runMainLooper
import dk.mitador.gocook.main.MainActivity
import dk.mitador.gocook.timer.TimerTestSupport.startTimer
import dk.mitador.gocook.timer.TimerTestSupport.until
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimerSheetTest {

    @get:Rule(order = 0)
    val content = AppTestSupport.ContentService()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun `the deep link opens the timer sheet, where a timer is paused, resumed and stopped`() {
        awaitSync()
        val service = startTimer("Kog pasta", 60)
        compose.runOnUiThread {
            InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(compose.activity, Intent(Intent.ACTION_VIEW, Uri.parse("gocook://timers")))
        }
        compose.waitForIdle()
        // The gocook link opens the sheet under the bottomSheets route.
        assertEquals("bottomSheets/elvaNo", compose.activity.rootComponent.value.currentDestination?.route)
        // the sheet's group header (the landing's recipe card behind the sheet has the title too)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Pasta med tomatsauce") and hasAnySibling(hasText("Kog pasta"))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Pasta med tomatsauce") and hasAnySibling(hasText("Kog pasta"))).assertExists()
        // the timer's row: the pause/resume toggle, then the stop button
        val row = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Kog pasta")))
        // The timer runs 10.5 s, is paused for 20 s, then runs 0.5 s: 11 s counted in all, so 60 s
        // shows 00:49. This holds only if the paused 20 s is not counted.
        runMainLooper(10_500)
        row[0].performClick()
        compose.onNodeWithText("På pause").assertExists()
        runMainLooper(20_000)
        row[0].performClick()
        runMainLooper(500)
        compose.onNodeWithText("00:49").assertExists()

        row[1].performClick()
        compose.waitForIdle()
        // After stop, the manager holds no timers.
        assertTrue(graph.timerManager.get().timersFlow.value.isEmpty())
        compose.onNodeWithText("Ingen timere kører").assertExists()
        // With no timer left, the service stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun `the timers banner shows while timers run, and a tap stores its dismissal`() {
        startTimer("Kog pasta", 60)
        val banner = "Dine timere kører. Tryk på Opskrifter for at se dem."
        // Tapping the banner stores timersOnboarding in the preferences. until waits for that
        // flow's first value to be true, and then the banner must be gone.
        compose.onNodeWithText(banner).performClick()
        until { runBlocking { graph.appPreferences.get().timersOnboarding.first() } }
        compose.onNodeWithText(banner).assertDoesNotExist()
    }

    @Test
    fun `the kitchenapp deep link opens the recipe graph's timer sheet`() {
        awaitSync()
        // The kitchenapp link leads to the same sheet, but within the recipe graph, so the route
        // is "recipe/elvaNo" instead of the bottomSheets one.
        compose.runOnUiThread {
            InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(compose.activity, Intent(Intent.ACTION_VIEW, Uri.parse("kitchenapp://timers")))
        }
        compose.waitForIdle()
        assertEquals("recipe/elvaNo", compose.activity.rootComponent.value.currentDestination?.route)
        // No timer was started in this test, so the sheet shows its empty text.
        compose.onNodeWithText("Ingen timere kører").assertExists()
    }
}
