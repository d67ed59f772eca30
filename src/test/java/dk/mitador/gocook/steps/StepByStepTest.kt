/*
 * Drives the step-by-step screen of the "Gulerodssuppe med ingefær" recipe under Robolectric. It
 * covers paging with Næste and the step row, progress kept in the recipe DAO, completion with
 * sound and award, reading a step aloud on long press, hand gestures fed through
 * GestureRecognizer.deliver, and a timer held back until the notification permission is granted.
 * Tests read app state through the graph's DAO, timer manager and preferences, and the screen's
 * state through StepByStepViewModel taken from the current back stack entry. shownStep and hasRing
 * judge what is visible by on-screen bounds and by a screenshot pixel, because the step texts also
 * exist out of sight.
 */
package dk.mitador.gocook.steps

import dk.mitador.gocook.AppTestSupport.click
import dk.mitador.gocook.AppTestSupport.route
import dk.mitador.gocook.AppTestSupport.screenshot
import dk.mitador.gocook.AppTestSupport.waitFor
import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.mediapipe.tasks.vision.gesturerecognizer.GestureRecognizer
import dk.mitador.gocook.AppTestSupport
import dk.mitador.gocook.AppTestSupport.awaitSync
import dk.mitador.gocook.AppTestSupport.graph
import dk.mitador.gocook.R
import dk.mitador.gocook.main.MainActivity
import dk.mitador.gocook.timer.TimerService
import dk.mitador.gocook.ui.recipes.steps.StepByStepViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class StepByStepTest {

    @get:Rule(order = 0)
    val content = AppTestSupport.ContentService()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The three step texts of the soup. shownStep and the long-press checks match them as
     * substrings, since a step node may hold more text.
     */
    private val step1 = "Skræl og snit gulerødder og løg."
    private val step2 = "Kog grøntsagerne møre i bouillonen."
    private val step3 = "Blend suppen glat og smag til med salt."

    /** The soup's overview, then its "step by step" button. */
    private fun openSteps() {
        compose.click("Gulerodssuppe med ingefær")
        compose.click("Trin for trin")
        // The route pattern carries the recipe id and an optional portionId query argument.
        assertEquals("recipe/{recipeId}/steps?portionId={portionId}", compose.route)
    }

    /**
     * This must be called while the steps screen is the current back stack entry, as the finishing
     * test does right after Næste.
     */
    private fun stepsViewModel() =
        ViewModelProvider(compose.activity.rootComponent.value.currentBackStackEntry!!)[StepByStepViewModel::class.java]

    /** The recognizer stand-in sees [gesture] in every camera frame (10 a second) for [millis]. */
    private fun hold(gesture: String, millis: Long) {
        // One frame is delivered per 100 ms of test clock. For example, millis 1_500 gives t = 0,
        // 100, …, 1_400, which is 15 frames, and millis 400 gives 4. The Compose main clock is
        // advanced after each frame, so time-based gesture handling sees the hold grow.
        for (t in 0 until millis step 100) {
            GestureRecognizer.deliver(gesture)
            compose.mainClock.advanceTimeBy(100)
        }
    }

    /**
     * The DAO call suspends, so it is run with runBlocking. A null result means there is no
     * progress row for the soup.
     */
    private fun progress() = runBlocking { graph.recipeDao.get().getRecipeProgress("r-gulerodssuppe") }

    @Test
    fun `next pages through the steps, and the steps reopen on the first one not done`() {
        awaitSync()
        openSteps()
        compose.waitFor(step1)
        compose.click("Næste")
        compose.waitFor(step2)
        // The progress row may be written after the page change, so the test polls up to 5 s.
        // After one Næste, only step 1 is marked done.
        compose.waitUntil(5_000) { progress() != null }
        assertEquals(setOf(1), progress()!!.completedSteps)
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        // Reopening from the overview must land on step 2, the first step not in completedSteps.
        compose.click("Trin for trin")
        compose.waitFor(step2)
        compose.waitForIdle()
        // waitFor would also pass if step 2 only existed out of sight. shownStep checks that it is
        // the visible page.
        assertEquals(step2, shownStep())
    }

    /** The step text the pager shows (the overview sheet lists the steps too, out of sight). */
    private fun shownStep(): String? = listOf(step1, step2, step3).firstOrNull { text ->
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().any { node ->
            val box = node.boundsInRoot
            // A node counts as shown only if it has width and lies wholly inside the decor view.
            // The first of the three steps with such a node is returned, or null if none has one.
            box.width > 0 && box.top >= 0 && box.bottom <= compose.activity.window.decorView.height && box.left >= 0 && box.right <= compose.activity.window.decorView.width
        }
    }

    /** Whether the step row's indicator labelled [label] wears the ring of the step shown (2dp, in the accent colour). */
    private fun hasRing(label: String): Boolean {
        // These are the bounds of the indicator's clickable node in window pixels. The ring is
        // sampled 3dp left of its left edge, at its vertical centre; at density 2 that is 6 px to
        // the left.
        val inner = compose.onNode(hasText(label) and hasClickAction()).fetchSemanticsNode().boundsInWindow
        val ringX = inner.left - 3 * compose.activity.resources.displayMetrics.density
        // This is an exact ARGB match, so any other colour at that pixel gives false.
        return compose.activity.screenshot().getPixel(ringX.toInt(), inner.center.y.toInt()) == 0xFF007985.toInt()
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which hasRing reads from the
     * screenshot.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the step row counts from 1 and rings the step shown, and a tap on an indicator lands on its step`() {
        awaitSync()
        // the soup for 2, in three steps
        compose.click("Gulerodssuppe med ingefær")
        // The overview's "Se alle" sheet is where the portion is set to 2 and then closed. The
        // rest of the test expects the steps of this portion.
        compose.click("Se alle")
        compose.click("Portioner")
        compose.click("2 personer")
        compose.click("Luk")
        compose.click("Trin for trin")
        compose.waitFor(step1)
        compose.waitForIdle()
        // Labels 0 to 3 are tried, keeping those with a clickable node. Getting 1, 2 and 3 without
        // 0 shows the row counts from 1 with three indicators.
        assertEquals(listOf("1", "2", "3"), listOf("0", "1", "2", "3").filter { compose.onAllNodes(hasText(it) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() })
        assertTrue(hasRing("1"))
        assertFalse(hasRing("2"))
        // past a step and back past it, the pager passing the middle one each way
        compose.onNode(hasText("3") and hasClickAction()).performClick()
        compose.waitForIdle()
        assertEquals(step3, shownStep())
        assertTrue(hasRing("3"))
        // the speech queue follows the page shown
        compose.onAllNodesWithText(step3, substring = true).onFirst().performTouchInput { longClick() }
        compose.waitForIdle()
        // The latest TextToSpeech instance spoke step 3, the page now shown, not the first step.
        assertEquals(step3, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        compose.onNode(hasText("1") and hasClickAction()).performClick()
        compose.waitForIdle()
        assertEquals(step1, shownStep())
        // back from a linked ingredient's detail, the step shown before is shown again
        compose.onNode(hasText("2") and hasClickAction()).performClick()
        compose.waitForIdle()
        // "Løg" is a linked ingredient in step 2. It opens the ingredients route with the portion
        // and item ids.
        compose.click("Løg")
        assertEquals("recipe/{recipeId}/ingredients?portionId={portionId}&itemId={itemId}", compose.route)
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitFor(step2)
        compose.waitForIdle()
        assertEquals(step2, shownStep())
    }

    @Test
    fun `opening the steps asks for no camera before the hands-free onboarding`() {
        awaitSync()
        openSteps()
        compose.waitFor(step1)
        compose.waitForIdle()
        // lastRequestedPermission stays null when no runtime permission, the camera included, was
        // requested.
        assertNull(shadowOf(compose.activity).lastRequestedPermission)
    }

    @Test
    fun `finishing the last step records the completion, plays the applause and shows the award`() {
        awaitSync()
        openSteps()
        compose.waitFor(step1)
        compose.click("Næste")
        // The ViewModel is taken before Afslut, while the steps screen is still the current entry.
        val viewModel = stepsViewModel()
        compose.click("Afslut")
        // The first record from loadFirst must reach a count of 1 after this single completion.
        // The check is polled because the write is not immediate.
        compose.waitUntil(5_000) { runBlocking { graph.recipeDao.get().loadFirst().count } == 1 }
        // The applause resource must have been played on the sound pool of the ViewModel's sound
        // player.
        assertTrue(shadowOf(viewModel.soundPlayer.soundPool).wasResourcePlayed(R.raw.applause))
        compose.waitFor("Godt gået! Retten er færdig.")
        // the sheet is closed by tapping outside it; then the rank is evaluated
        compose.onNodeWithContentDescription("Close sheet").performClick()
        compose.waitFor("Kokkespire")
        // After the award sheet closes, the rank stored on the same record is 1.
        assertEquals(1, runBlocking { graph.recipeDao.get().loadFirst().rank })
        compose.click("Luk")
        // Luk returns to the recipe overview; the route is polled until the navigation completes.
        compose.waitUntil(5_000) { compose.route == "recipe/overview/{recipeId}" }
        // the finished recipe's progress is cleared, so it starts over next time
        assertNull(progress())
    }

    @Test
    fun `a long press reads the step aloud`() {
        awaitSync()
        openSteps()
        compose.waitFor(step1)
        compose.onAllNodesWithText(step1, substring = true).onFirst().performTouchInput { longClick() }
        compose.waitForIdle()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(step1, tts.lastSpokenText)
        // the step's ingredients follow when the instruction is done
        AppTestSupport.runMainLooper(1_000)
        compose.waitForIdle()
        assertEquals("Du skal bruge\n600 g gulerødder\n2 løg", tts.lastSpokenText)
    }

    @Test
    fun `an open palm held on goes to the next step, a victory sign back, a short palm does nothing`() {
        // The camera is granted up front, so hands-free mode can start without asking.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        awaitSync()
        openSteps()
        compose.waitFor(step1)
        compose.waitForIdle()
        // A palm held 1.5 s (15 frames) turns the page. The 1 s of "None" frames after it ends the
        // gesture before the next one starts.
        hold("Open_Palm", 1_500)
        hold("None", 1_000)
        compose.waitForIdle()
        assertEquals(step2, shownStep())
        hold("Victory", 1_500)
        hold("None", 1_000)
        compose.waitForIdle()
        assertEquals(step1, shownStep())
        // 400 ms is only 4 frames. Even after 1.5 s of "None", the page stays on step 1.
        hold("Open_Palm", 400)
        hold("None", 1_500)
        compose.waitForIdle()
        assertEquals(step1, shownStep())
    }

    @Test
    fun `starting a timer without the notification permission asks for it, and the timer starts once granted`() {
        // the camera is allowed already, so the hands-free start asks for nothing
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        awaitSync()
        openSteps()
        compose.waitFor(step1)
        compose.click("Næste")
        compose.waitFor(step2)
        // the step menu's button (no label), then the step's timer in it
        compose.onNode(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }).performClick()
        compose.click("Start timer")
        compose.click("OK")
        // The state flow is held here, and its value is read again after the grant.
        val timers = graph.timerManager.get().timers
        // Until the permission is granted, no timer runs; the requested timer is held back.
        assertTrue(timers.value.isEmpty())
        // the count is written on the preferences' dispatcher
        compose.waitUntil(5_000) { runBlocking { graph.appPreferences.get().permissionRequestCount.first() } == 1 }
        val request = shadowOf(compose.activity).lastRequestedPermission
        // The request must ask for POST_NOTIFICATIONS alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // the system dialog grants it: the pending timer starts, with the timer service
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The result is delivered by hand, using the request's own code and permission array, as
        // if the user had granted it.
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        compose.waitForIdle()
        assertEquals(listOf("Suppen er kogt"), timers.value.map { it.title })
        // nextStartedService takes the first started service from the shadow's queue, which must
        // be TimerService.
        assertEquals(TimerService::class.java.name, shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedService.component?.className)
    }
}
