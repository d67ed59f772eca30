package dk.mitador.gocook.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import dk.mitador.gocook.AppTestSupport
import dk.mitador.gocook.AppTestSupport.awaitSync
import dk.mitador.gocook.AppTestSupport.runMainLooper
import dk.mitador.gocook.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the floating search bars lie below the chips and rows the tests tap.
@Config(qualifiers = "w411dp-h2400dp")
class LexiconSearchTest {

    @get:Rule(order = 0)
    val content = AppTestSupport.ContentService()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val route get() = compose.activity.rootComponent.value.currentDestination?.route

    /** Waits until the screen shows [text] (the view models load on background threads). */
    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        waitFor(text)
        compose.onAllNodesWithText(text).onFirst().performClick()
        compose.waitForIdle()
    }

    /** Types [query] into the search field and lets its debounce pass. */
    private fun search(query: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(query)
        runMainLooper(500)
        compose.waitForIdle()
    }

    @Test
    fun `a lexicon chip leads to the mid and end levels with the synced entries and an entry opens its detail`() {
        awaitSync()
        compose.waitForIdle()
        click("Alle opskrifter")
        click("Leksikon")
        click("Grøntsager")
        assertEquals("lexiconCategoryMid/{categoryId}", route)
        waitFor("Kartoffel")
        click("Rodfrugter")
        assertEquals("lexiconCategoryEnd/{categoryId}", route)
        waitFor("Kartoffel")
        click("Gulerod")
        assertEquals("lexicon/{itemId}", route)
        waitFor("Sød og sprød rodfrugt, der kan spises rå eller kogt.")
    }

    @Test
    fun `a query finds a recipe by a title word and a sound-alike spelling, and the picked one is a recent search`() {
        awaitSync()
        compose.waitForIdle()
        click("Søg")
        search("tomatsauce")
        waitFor("Pasta med tomatsauce")
        // "posta" sounds like the recipe's keyword "pasta": the keyword joins the query
        search("posta")
        waitFor("Pasta med tomatsauce")
        click("Pasta med tomatsauce")
        assertEquals("recipe/overview/{recipeId}", route)
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        // a new search screen, with no results yet, lists the recent searches
        click("Opskrifter")
        click("Søg")
        waitFor("Seneste søgninger")
        waitFor("Pasta med tomatsauce")
    }

    @Test
    fun `a query that matches nothing shows the not-found state`() {
        awaitSync()
        compose.waitForIdle()
        click("Søg")
        search("xylofon")
        waitFor("Vi fandt intet for \"xylofon\"")
    }
}
