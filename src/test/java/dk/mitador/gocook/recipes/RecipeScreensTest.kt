package dk.mitador.gocook.recipes

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import dk.mitador.gocook.AppTestSupport
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.compose.ui.test.onAllNodesWithContentDescription
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import dk.mitador.gocook.AppTestSupport.awaitSync
import dk.mitador.gocook.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the floating search bar lies below the cards and buttons the tests tap.
@Config(qualifiers = "w411dp-h2400dp")
class RecipeScreensTest {

    @get:Rule(order = 0)
    val content = AppTestSupport.ContentService()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val route get() = compose.activity.rootComponent.value.currentDestination?.route

    private fun click(text: String) {
        waitFor(text)
        compose.onAllNodesWithText(text).onFirst().performClick()
        compose.waitForIdle()
    }

    /** Waits until the screen shows [text] (the view models load on background threads). */
    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `landing shows the synced highlights and a recipe card opens its overview`() {
        awaitSync()
        compose.waitForIdle()
        compose.onNodeWithText("Ugens opskrifter").assertExists()
        waitFor("Kom godt i gang")
        click("Gulerodssuppe med ingefær")
        assertEquals("recipe/overview/{recipeId}", route)
        compose.onAllNodesWithText("Gulerodssuppe med ingefær").onFirst().assertExists()
        compose.onNodeWithText("Ingredienser").assertExists()
    }

    private fun openSoupOverview() {
        awaitSync()
        compose.waitForIdle()
        click("Gulerodssuppe med ingefær")
    }

    @Test
    fun `categories main chips lead to the mid and end levels with the synced recipes`() {
        awaitSync()
        compose.waitForIdle()
        click("Alle opskrifter")
        assertEquals("recipeCategoryMain", route)
        click("🥕 Hverdagsmad")
        assertEquals("recipeCategoryMid/{categoryId}", route)
        click("Supper")
        assertEquals("recipeCategoryEnd/{categoryId}", route)
        waitFor("Gulerodssuppe med ingefær")
    }

    @Test
    fun `a portion change changes the amounts and is tracked`() {
        openSoupOverview()
        click("Se alle")
        compose.onNodeWithText("600 g gulerødder").assertExists()
        click("Portioner")
        click("2 personer")
        click("Luk")
        compose.onNodeWithText("300 g gulerødder").assertExists()
        val (_, params) = FirebaseAnalytics.getInstance(compose.activity).loggedEvents.last { it.first == "recipe_change_size" }
        assertTrue(params!!.keySet().map { params.get(it) }.containsAll(listOf("r-gulerodssuppe", "2 personer")))
    }

    @Test
    fun `ingredient detail shows the item's title, description and shelf life`() {
        openSoupOverview()
        click("Se alle")
        click("600 g gulerødder")
        assertEquals("recipe/{recipeId}/ingredients?portionId={portionId}&itemId={itemId}", route)
        compose.onAllNodesWithText("Gulerod").onFirst().assertExists()
        waitFor("Sød og sprød rodfrugt, der kan spises rå eller kogt.")
        waitFor("3 uger")
        waitFor("Gulerødder holder sig bedst i køleskabets grøntsagsskuffe.")
    }

    @Test
    fun `the first favourite writes the favourite table and opens the onboarding dialog`() {
        openSoupOverview()
        // the overview's toolbar heart, drawn last
        compose.onAllNodesWithContentDescription("Save to favorites").onLast().performClick()
        compose.waitUntil(5_000) { route == "dialog/favoriteOnboarding" }
        val favorite = runBlocking { AppTestSupport.graph.suggestionDao.get().observeSuggestions("r-gulerodssuppe").first() }
        assertEquals("r-gulerodssuppe", favorite?.id)
        val (_, params) = FirebaseAnalytics.getInstance(compose.activity).loggedEvents.last { it.first == "recipe_favorite" }
        assertTrue(params!!.keySet().map { params.get(it) }.contains("r-gulerodssuppe"))
        waitFor("Forstået")
        click("Luk")
        compose.waitUntil(5_000) { route == "recipe/overview/{recipeId}" }
    }
}
