package dk.mitador.gocook.recipes

import dk.mitador.gocook.AppTestSupport.click
import dk.mitador.gocook.AppTestSupport.route
import dk.mitador.gocook.AppTestSupport.screenshot
import dk.mitador.gocook.AppTestSupport.waitFor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the floating search bar lies below the cards and buttons the tests tap.
@Config(qualifiers = "w411dp-h2400dp")
class RecipeScreensTest {

    @get:Rule(order = 0)
    val content = AppTestSupport.ContentService()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun `landing shows the synced highlights and a recipe card opens its overview`() {
        awaitSync()
        compose.waitForIdle()
        // The highlights appear only after the synced data reaches the view model, so every
        // assertion waits for its text first.
        compose.waitFor("Ugens opskrifter")
        compose.onNodeWithText("Ugens opskrifter").assertExists()
        compose.waitFor("Kom godt i gang")
        compose.click("Gulerodssuppe med ingefær")
        // route is the destination's pattern, with the recipe id as a placeholder, not the
        // concrete id.
        assertEquals("recipe/overview/{recipeId}", compose.route)
        compose.waitFor("Gulerodssuppe med ingefær")
        compose.waitFor("Ingredienser")
        compose.onNodeWithText("Ingredienser").assertExists()
    }

    /**
     * The shared start of the overview tests: the sync, then a tap on the soup's card on the
     * landing page.
     */
    private fun openSoupOverview() {
        awaitSync()
        compose.waitForIdle()
        compose.click("Gulerodssuppe med ingefær")
    }

    @Test
    fun `categories main chips lead to the mid and end levels with the synced recipes`() {
        awaitSync()
        compose.waitForIdle()
        compose.click("Alle opskrifter")
        assertEquals("recipeCategoryMain", compose.route)
        // The chip's label includes its category emoji, so the text must match it exactly.
        compose.click("🥕 Hverdagsmad")
        assertEquals("recipeCategoryMid/{categoryId}", compose.route)
        compose.click("Supper")
        assertEquals("recipeCategoryEnd/{categoryId}", compose.route)
        compose.waitFor("Gulerodssuppe med ingefær")
    }

    @Test
    fun `a portion change changes the amounts and is tracked`() {
        openSoupOverview()
        compose.click("Se alle")
        compose.waitFor("600 g gulerødder")
        compose.onNodeWithText("600 g gulerødder").assertExists()
        compose.click("Portioner")
        // Choosing 2 personer scales the carrot amount from 600 g to 300 g.
        compose.click("2 personer")
        compose.click("Luk")
        compose.waitFor("300 g gulerødder")
        compose.onNodeWithText("300 g gulerødder").assertExists()
        // The last recipe_change_size event must carry both the recipe id and the chosen portion
        // text among its parameter values. The parameter keys are not checked.
        val (_, params) = FirebaseAnalytics.getInstance(compose.activity).loggedEvents.last { it.first == "recipe_change_size" }
        assertTrue(params!!.keySet().map { params.get(it) }.containsAll(listOf("r-gulerodssuppe", "2 personer")))
    }

    @Test
    fun `the recipe sheet names each ingredient beside its amount`() {
        openSoupOverview()
        compose.waitFor("Ingredienser")
        compose.click("Opskrift")
        // Running the main looper for 2 seconds lets the sheet finish opening before its texts are
        // looked for.
        AppTestSupport.runMainLooper(2_000)
        compose.waitFor("600 g gulerødder")
        // Gulerod is the ingredient's item name, shown beside the amount line.
        compose.onNodeWithText("Gulerod").assertExists()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `ingredient detail shows the item's title, description and shelf life`() {
        openSoupOverview()
        compose.click("Se alle")
        compose.click("600 g gulerødder")
        assertEquals("recipe/{recipeId}/ingredients?portionId={portionId}&itemId={itemId}", compose.route)
        compose.waitFor("Gulerod")
        compose.waitFor("Sød og sprød rodfrugt, der kan spises rå eller kogt.")
        compose.waitFor("3 uger")
        // the fridge row's storage icon, ic_fridge, drawn in #0A84FF
        val screen = compose.activity.screenshot()
        // getPixels fills an array of width × height ARGB ints. The check passes if any single
        // pixel has exactly that opaque colour.
        assertTrue(IntArray(screen.width * screen.height).also { screen.getPixels(it, 0, screen.width, 0, 0, screen.width, screen.height) }.contains(0xFF0A84FF.toInt()))
        compose.waitFor("Gulerødder holder sig bedst i køleskabets grøntsagsskuffe.")
    }

    @Test
    fun `the first favourite writes the favourite table and opens the onboarding dialog`() {
        openSoupOverview()
        // the overview's toolbar heart, drawn last
        compose.onAllNodesWithContentDescription("Save to favorites").onLast().performClick()
        // The favourite write and the dialog happen off the tap's frame, so the route is polled
        // until the dialog shows.
        compose.waitUntil(5_000) { compose.route == "dialog/favoriteOnboarding" }
        // Once the dialog is open, the favourite table must hold the soup's row.
        val favorite = runBlocking { AppTestSupport.graph.suggestionDao.get().observeSuggestions("r-gulerodssuppe").first() }
        assertEquals("r-gulerodssuppe", favorite?.id)
        val (_, params) = FirebaseAnalytics.getInstance(compose.activity).loggedEvents.last { it.first == "recipe_favorite" }
        assertTrue(params!!.keySet().map { params.get(it) }.contains("r-gulerodssuppe"))
        compose.waitFor("Forstået")
        // Closing the dialog must return to the overview route.
        compose.click("Luk")
        compose.waitUntil(5_000) { compose.route == "recipe/overview/{recipeId}" }
    }
}
