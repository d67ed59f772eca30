/*
 * Checks My page against the synced content plus rows written straight into the database: the
 * activity counts, the award and trophies, the favourites list and the read-aloud speed. Each test
 * waits for the content sync, writes what it needs through DAOs from the app's DI graph, and opens
 * the page from the bottom bar. It then scrolls to rows with scrollTo, because the rows load off
 * the main thread and may not exist yet.
 */
package dk.mitador.gocook.mypage

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import app.cookbook.entity.RecipeCategoryRank
import app.cookbook.entity.RecipeCompleted
import app.cookbook.entity.RecipeRank
import dk.mitador.gocook.AppTestSupport
import dk.mitador.gocook.R
import dk.mitador.gocook.AppTestSupport.awaitSync
import dk.mitador.gocook.AppTestSupport.graph
import dk.mitador.gocook.AppTestSupport.screenTexts
import dk.mitador.gocook.AppTestSupport.waitFor
import dk.mitador.gocook.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class MyPageTest {

    @get:Rule(order = 0)
    val content = AppTestSupport.ContentService()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Opens My page from the bottom bar and lets the navigation settle.
     */
    private fun openMyPage() {
        compose.onNodeWithText("Min side").performClick()
        compose.waitForIdle()
    }

    /** Scrolls to [text], waiting for it: the page's rows come from database reads on other threads. */
    private fun scrollTo(text: String) {
        // performScrollToNode throws while no child matches yet. Each failure is caught and the
        // scroll retried, until the row appears or 5 seconds pass.
        compose.waitUntil(5_000) { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess }
    }

    @Test
    fun `my page shows the activity counts, the award progress and the trophies from the database`() {
        // The sync comes first, so the recipes named below exist in the database.
        awaitSync()
        val recipeDao = graph.recipeDao.get()
        runBlocking {
            // as the steps screen records them: three completed recipes, tier 1, category trophy 2
            listOf("r-gulerodssuppe", "r-pasta", "r-aeblekage").forEach { recipeDao.deleteRecord(RecipeCompleted(it)) }
            // With these rows in place, the page is expected to show 3 recipes made, 1 trophy and
            // the tier 1 award.
            recipeDao.deleteItem(RecipeRank(rank = 1))
            recipeDao.deletePortion(RecipeCategoryRank(2))
            graph.trackedFavoriteDao.get().setFavorite("r-pasta", "Pasta", true)
        }
        openMyPage()
        scrollTo("Favoritter")
        // zipWithNext pairs each text with the one after it, giving label and value pairs. Waiting
        // for the favourites pair makes sure the counts have loaded before they are read.
        compose.waitUntil(5_000) { ("Favoritter" to "1") in compose.activity.screenTexts().zipWithNext() }
        val rows = compose.activity.screenTexts().zipWithNext()
        // Each expected row is a label followed by its value. Videos watched stays 0, since no
        // video is recorded here.
        for (row in listOf("Opskrifter lavet" to "3", "Trofæer" to "1", "Videoer set" to "0", "Favoritter" to "1")) {
            assertTrue("$row in $rows", row in rows)
        }
        // tier 1, and the next tier at 5 recipes
        scrollTo("2 opskrifter mere til næste pris")
        // The tier 1 award title is looked up by resource, so the check follows the string
        // resource's text.
        compose.onNodeWithText(compose.activity.getString(R.string.recipe_award_title_1)).assertExists()
        // trophy 2 shows its description, the eight others the not-achieved text
        scrollTo(compose.activity.getString(R.string.recipe_category_award_description_2))
        // Nine trophies in all: trophy 2 shows its description, so eight texts read not achieved,
        // counted over the whole semantics tree after the scroll.
        assertEquals(8, compose.activity.screenTexts().count { it == "Endnu ikke opnået" })
    }

    @Test
    fun `a favourite shows on my page and in favourites, where the heart removes it`() {
        awaitSync()
        runBlocking { graph.trackedFavoriteDao.get().setFavorite("r-pasta", "Pasta", true) }
        // The title is read from the synced recipe, so the checks below follow the content rather
        // than a fixed string.
        val title = runBlocking { graph.recipeDao.get().getRecipe("r-pasta")!!.recipe.title }
        openMyPage()
        scrollTo(title)
        scrollTo("Se dine favoritter")
        compose.onNodeWithText("Se dine favoritter").performClick()
        compose.waitForIdle()
        assertEquals("myPage/favorites", compose.activity.rootComponent.value.currentDestination?.route)
        compose.waitFor(title)
        compose.onNodeWithText(title).assertExists()
        // The heart in the favourites list removes the favourite. The list then shows its empty
        // text, and observeTools returns no rows.
        compose.onNodeWithContentDescription("Save to favorites").performClick()
        compose.waitForIdle()
        compose.waitFor("Du har ingen favoritter endnu. Tryk på hjertet ved en opskrift for at gemme den her.")
        compose.onNodeWithText("Du har ingen favoritter endnu. Tryk på hjertet ved en opskrift for at gemme den her.").assertExists()
        assertEquals(emptyList<Any>(), runBlocking { graph.recipeDao.get().observeTools().first() })
    }

    @Test
    fun `the read-aloud speed slider stores the speed and speaks the sample at it`() {
        awaitSync()
        openMyPage()
        scrollTo("Indstillinger")
        compose.onNodeWithText("Indstillinger").performClick()
        compose.waitForIdle()
        // The settings screen has created a TextToSpeech. The shadow of the latest instance
        // records what it speaks, and is cleared first so only the slider's sample counts.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.clearLastSpokenText()
        // Sets the slider to 0.8 through its semantics action. The test expects 1.6 to be stored
        // and the sample to be spoken.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(0.8f) }
        // the speed is stored on the preferences' dispatcher, then the sample is spoken
        compose.waitUntil(5_000) { AppTestSupport.runMainLooper(10); tts.lastSpokenText != null }
        assertEquals("GoCook 100 procent din ret", tts.lastSpokenText)
        assertEquals(1.6f, runBlocking { graph.appPreferences.get().ttsSpeed.first() })
    }
}
