/*
 * Drives the app's cooking-school tab end to end under Robolectric. Each test waits for the
 * content sync, taps the "Kokkeskole" tab, then follows chips, row headers and video cards,
 * checking the route pattern and the texts on screen. The ContentService rule has order 0 and
 * wraps the MainActivity Compose rule at order 1, so it is set up before the activity starts and
 * torn down after it. The play tests reach into the view tree for the StyledPlayerView and into
 * the detail's ViewModel, so they expect the video detail to be the current back stack entry when
 * play() runs.
 */
package dk.mitador.gocook.school

import dk.mitador.gocook.AppTestSupport.click
import dk.mitador.gocook.AppTestSupport.route
import dk.mitador.gocook.AppTestSupport.waitFor
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import dk.mitador.gocook.AppTestSupport
import dk.mitador.gocook.AppTestSupport.awaitSync
import dk.mitador.gocook.AppTestSupport.screenTexts
import dk.mitador.gocook.main.MainActivity
import dk.mitador.gocook.ui.school.detail.SchoolDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the floating search bar lies below the cards the tests tap.
@Config(qualifiers = "w411dp-h2400dp")
class SchoolScreensTest {

    /**
     * Outer rule: it starts before the activity rule below and finishes after it.
     */
    @get:Rule(order = 0)
    val content = AppTestSupport.ContentService()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Every test starts here; the sync must finish before the tap, so the tab has its content to
     * show.
     */
    private fun openSchool() {
        awaitSync()
        compose.click("Kokkeskole")
    }

    /** Taps the play button: the 80dp icon over the video (the host's network is connected). */
    private fun play() {
        // The play button is found by its width in pixels: 80dp times density, truncated by toInt.
        // For example, at density 2.0 this gives 160 px, which must equal the node's integer
        // width.
        val size = (80 * compose.activity.resources.displayMetrics.density).toInt()
        // The OnClick requirement rules out other 80dp-wide nodes that are not clickable. onNode
        // fails if no node, or more than one node, matches.
        compose.onNode(SemanticsMatcher("play button") {
            it.size.width == size && SemanticsActions.OnClick in it.config
        }).performClick()
        compose.waitForIdle()
    }

    private fun back() {
        // onBackPressed must run on the main thread, so it goes through runOnUiThread. waitForIdle
        // then lets the navigation settle before the route is read.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    @Test
    fun `school tab shows the synced video categories with their emojis and the video sections`() {
        openSchool()
        // route is the current destination's pattern, not the filled-in path, hence placeholders
        // such as {videoId} in the checks below.
        assertEquals("school", compose.route)
        // The categories come from the synced content, so the test waits for them rather than
        // asserting on the first frame.
        compose.waitFor("🔪 Teknikker")
        compose.onNodeWithText("Grundopskrifter").assertExists()
        // videosPage: the selected videos, then the focus section under its headline
        compose.onNodeWithText("Udvalgte videoer").assertExists()
        compose.onNodeWithText("Bechamelsauce").assertExists()
        compose.onNodeWithText("Knivteknik").assertExists()
        compose.onNodeWithText("Sådan snitter du løg").assertExists()
    }

    @Test
    fun `a category chip opens its mid level, whose row header opens the end level, with the category's videos`() {
        openSchool()
        compose.click("🔪 Teknikker")
        // The chip leads to the mid level, whose route carries the category id as an argument.
        assertEquals("schoolCategoryMid/{categoryId}", compose.route)
        compose.waitFor("Sådan snitter du løg")
        compose.onNodeWithText("Teknikker").assertExists()
        compose.click("Knivteknik")
        assertEquals("schoolCategoryEnd/{categoryId}", compose.route)
        compose.waitFor("Sådan snitter du løg")
        compose.onNodeWithText("Knivteknik").assertExists()
        // The end level lists only this category's videos, so a video from another category must
        // be absent.
        compose.onNodeWithText("Bechamelsauce").assertDoesNotExist()
    }

    @Test
    fun `a video opens its detail with the related recipe and video`() {
        openSchool()
        compose.click("Sådan snitter du løg")
        assertEquals("school/{videoId}", compose.route)
        compose.waitFor("Fint hakket løg uden tårer.")
        compose.onNodeWithText("\ud83c\udf93 Kokkeskole").assertExists()
        // the recipe made in the video, and the same recipe among the suggested ones
        compose.onNodeWithText("Opskriften").assertExists()
        compose.onNodeWithText("Mere inspiration").assertExists()
        // The recipe appears twice: once as the recipe made in the video and once among the
        // suggestions.
        compose.onAllNodesWithText("Gulerodssuppe med ingefær").assertCountEquals(2)
        // the related video opens its own detail
        compose.click("Bechamelsauce")
        // The route pattern is the same for both details, so the test first waits for a text of
        // the new detail. This ensures the second detail has actually opened before the route is
        // checked.
        compose.waitFor("\u200d\ud83c\udf73 Opskrift")
        assertEquals("school/{videoId}", compose.route)
    }

    @Test
    fun `play hands the video with its Danish subtitles to the player in full screen, and back leaves full screen first`() {
        openSchool()
        compose.click("Sådan snitter du løg")
        compose.waitFor("Fint hakket løg uden tårer.")
        play()

        // The player is found by walking the activity's view tree. Each !! fails the test if there
        // is no player view, no player or no current media item.
        val item = playerView(compose.activity.window.decorView)!!.player!!.currentMediaItem!!
        assertEquals("videos/loeg/video_hd.mp4", item.localConfiguration!!.uri.toString())
        // single() fails unless exactly one subtitle track is attached to the media item.
        val subtitle = item.localConfiguration!!.subtitleConfigurations.single()
        assertEquals("videos/loeg/subtitles.5.da_DK.general.stripped.websrt", subtitle.uri.toString())
        assertEquals("da", subtitle.language)
        assertEquals("application/x-subrip", subtitle.mimeType)
        // The latest "play_video" event is taken; its parameters must carry the video's id and
        // title.
        val (name, params) = FirebaseAnalytics.getInstance(compose.activity).loggedEvents.last { it.first == "play_video" }
        assertEquals("v-loeg" to "Sådan snitter du løg", params!!.getString("video_id") to params.getString("video_title"))
        // Landscape orientation is how full screen shows here.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, compose.activity.requestedOrientation)

        // The first back only leaves full screen: the route stays on the detail and the
        // orientation returns to portrait. The second back leaves the detail.
        back()
        assertEquals("school/{videoId}", compose.route)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, compose.activity.requestedOrientation)
        back()
        assertEquals("school", compose.route)
    }

    @Test
    fun `a video played to its end counts on my page`() {
        openSchool()
        compose.click("Sådan snitter du løg")
        compose.waitFor("Fint hakket løg uden tårer.")
        play()
        // the player reports the end of playback to the video detail's listener, as ExoPlayer does
        val detail = ViewModelProvider(compose.activity.rootComponent.value.currentBackStackEntry!!)[SchoolDetailViewModel::class.java]
        // The listener is called on the main thread, where the player would report the state
        // change.
        compose.runOnUiThread { detail.playerListener.onPlaybackStateChanged(Player.STATE_ENDED) }
        // One back leaves full screen and the next leaves the detail, so the school tab and its
        // bottom bar are shown again.
        back()
        back()
        compose.click("Min side")
        // zipWithNext pairs each screen text with the one after it. The check therefore needs
        // "Videoer set" directly followed by "1", e.g. texts [..., "Videoer set", "1", ...] give
        // the pair ("Videoer set", "1"). The check is polled for up to 5 s because the count may
        // only show after later work and recomposition.
        compose.waitUntil(5_000) { ("Videoer set" to "1") in compose.activity.screenTexts().zipWithNext() }
    }

    /**
     * Depth-first search of the view tree: a StyledPlayerView returns itself, a group returns the
     * first match among its children in order, and any other view gives null.
     */
    private fun playerView(view: View): StyledPlayerView? = when (view) {
        is StyledPlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }
}
