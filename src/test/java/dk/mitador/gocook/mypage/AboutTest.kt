/*
 * Tests the About screen under My page: its links, the read-aloud sheet, and the version and
 * feature-flag sheets behind the version label. The rules run in order: first the gesture values
 * go into remote config, then the content service adds the content's values, then the activity
 * starts with all of them in place. Each test reaches About through openAbout, and
 * nextStartedActivity reads the intents the taps launch.
 */
package dk.mitador.gocook.mypage

import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import app.settings.flags.FeatureFlags
import app.versionsheet.VersionSheet
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dk.mitador.gocook.AppTestSupport
import dk.mitador.gocook.R
import dk.mitador.gocook.AppTestSupport.graph
import dk.mitador.gocook.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the read-aloud sheet fits and its start button can be tapped.
@Config(qualifiers = "w411dp-h2400dp")
class AboutTest {

    /** What remote config serves this test's app: gestures off, user overrides of flags allowed. */
    @get:Rule(order = 0)
    val remoteConfig = object : ExternalResource() {
        // These keys are put before ContentService, at order 1, adds the content's own values.
        override fun before() {
            FirebaseRemoteConfig.getInstance().serverValues.putAll(
                mapOf("gestures_active" to "false", "gestures_allow_user_override" to "true")
            )
        }

        // Clearing the served values after the test means the next test has only what its own
        // rules put there.
        override fun after() = FirebaseRemoteConfig.getInstance().serverValues.clear()
    }

    @get:Rule(order = 1)
    val content = AppTestSupport.ContentService()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Waits for the sync so My page's rows are loaded. The About entry lies below the fold, so the
     * list scrolls to it before the tap, and the route check confirms the navigation.
     */
    private fun openAbout() {
        AppTestSupport.awaitSync()
        compose.onNodeWithText("Min side").performClick()
        compose.waitForIdle()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Om GoCook"))
        compose.onNodeWithText("Om GoCook").performClick()
        compose.waitForIdle()
        assertEquals("myPage/about", compose.activity.rootComponent.value.currentDestination?.route)
    }

    /**
     * Takes an intent off Robolectric's record of started activities, so the check after each tap
     * sees that tap's launch.
     */
    private fun nextStartedActivity(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun `about's buttons open the browser and the licences, the read-aloud sheet records its onboarding`() {
        openAbout()
        // performScrollTo brings each button into view first, because a tap on a node outside the
        // viewport would not land.
        compose.onNodeWithText("Læs mere").performScrollTo().performClick()
        nextStartedActivity().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("http://files.platform.example/about-pages/app-android.html", it.dataString)
        }
        compose.onNodeWithText("Kontakt os").performScrollTo().performClick()
        assertEquals("http://files.platform.example/about-pages/contact.html", nextStartedActivity().dataString)
        compose.onNodeWithText("Open source-licenser").performScrollTo().performClick()
        // The licences button starts an explicit intent, checked by its component's class name
        // rather than by an action.
        assertEquals(OssLicensesMenuActivity::class.java.name, nextStartedActivity().component?.className)
        // gestures_active is off: no gesture onboarding button
        compose.onNodeWithText("Håndtegn i opskrifter").assertDoesNotExist()

        compose.onNodeWithText("Oplæsning af opskrifter").performScrollTo().performClick()
        compose.waitForIdle()
        // the sheet's start button (the steps' onboarding label)
        val start = compose.onNodeWithText(compose.activity.getString(R.string.step_by_step_gestures_onboarding_start))
        // The sheet lays out after it opens, so the test waits until the button has a nonzero
        // height before tapping it.
        compose.waitUntil(5_000) { start.fetchSemanticsNode().boundsInRoot.height > 0f }
        start.performClick()
        // The onboarding preference is written off the main thread. Each poll runs the main looper
        // briefly, then reads the second value of the onboarding pair, which must become true.
        compose.waitUntil(5_000) {
            AppTestSupport.runMainLooper(10)
            runBlocking { graph.appPreferences.get().gestureAndTtsOnboarding.first().second }
        }
    }

    @Test
    fun `the version label opens the version sheet, and its flag sheet's override wins over remote config until reset`() {
        // isEnabled on the session store follows both remote config and the flag sheet's override,
        // as the assertions below show.
        val flags = graph.sessionStore.get()
        openAbout()
        // a long press on the version shows the version sheet with the debug info report
        compose.onNodeWithText("1.0").performScrollTo().performTouchInput { longClick() }
        compose.waitForIdle()
        compose.onNodeWithText("versionName: 1.0", substring = true).assertExists()
        // The version sheet is a fragment. Dismissing it first lets the five taps below reach the
        // version label.
        compose.activity.supportFragmentManager.fragments.filterIsInstance<VersionSheet>().single().dismiss()
        compose.waitForIdle()

        // five fast taps show the feature-flag sheet; remote config has gestures off
        repeat(5) { compose.onNodeWithText("1.0").performClick() }
        compose.waitForIdle()
        assertFalse(flags.isEnabled(FeatureFlags.gesturesActive))
        // The first toggle is the gesturesActive flag's switch. Turning it on overrides remote
        // config's false.
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.waitForIdle()
        assertTrue(flags.isEnabled(FeatureFlags.gesturesActive))
        // Tapping the OVERRIDDEN marker removes the override, and the flag falls back to remote
        // config's false.
        compose.onNodeWithText("OVERRIDDEN").performClick()
        compose.waitForIdle()
        assertFalse(flags.isEnabled(FeatureFlags.gesturesActive))

        // the sheet outlives the activity's recreation, as on a rotation
        compose.activityRule.scenario.recreate()
        compose.waitForIdle()
        compose.onAllNodes(isToggleable())[0].assertExists()
    }
}
