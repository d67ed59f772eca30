/*
 * Checks the lexicon's category levels and the recipe search screen under Robolectric, with
 * ContentService as the outer rule and the MainActivity Compose rule inside it. Each test waits
 * for the content sync, then follows tabs, chips and rows by their Danish labels, checking route
 * patterns and texts. Searches go through search(), which replaces the field's whole text and lets
 * the debounce pass before results are read.
 */
package dk.mitador.gocook.search

import dk.mitador.gocook.AppTestSupport.click
import dk.mitador.gocook.AppTestSupport.route
import dk.mitador.gocook.AppTestSupport.waitFor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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

    /** Types [query] into the search field and lets its debounce pass. */
    private fun search(query: String) {
        // The field is the only node with a SetText action. Replacement swaps the whole text, so
        // each call searches for the query alone instead of appending to the previous one.
        compose.onNode(hasSetTextAction()).performTextReplacement(query)
        // Advancing the main looper 500 ms lets the debounced search run; waitForIdle then lets
        // the results compose.
        runMainLooper(500)
        compose.waitForIdle()
    }

    @Test
    fun `a lexicon chip leads to the mid and end levels with the synced entries and an entry opens its detail`() {
        awaitSync()
        compose.waitForIdle()
        compose.click("Alle opskrifter")
        compose.click("Leksikon")
        compose.click("Grøntsager")
        assertEquals("lexiconCategoryMid/{categoryId}", compose.route)
        compose.waitFor("Kartoffel")
        compose.click("Rodfrugter")
        assertEquals("lexiconCategoryEnd/{categoryId}", compose.route)
        compose.waitFor("Kartoffel")
        compose.click("Gulerod")
        assertEquals("lexicon/{itemId}", compose.route)
        compose.waitFor("Sød og sprød rodfrugt, der kan spises rå eller kogt.")
    }

    @Test
    fun `a query finds a recipe by a title word and a sound-alike spelling, and the picked one is a recent search`() {
        awaitSync()
        compose.waitForIdle()
        compose.click("Søg")
        search("tomatsauce")
        // A word from the recipe's title finds it directly.
        compose.waitFor("Pasta med tomatsauce")
        // "posta" sounds like the recipe's keyword "pasta": the keyword joins the query
        search("posta")
        compose.waitFor("Pasta med tomatsauce")
        compose.click("Pasta med tomatsauce")
        // The picked result opens the recipe overview, which is what records it as a recent
        // search.
        assertEquals("recipe/overview/{recipeId}", compose.route)
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        // a new search screen, with no results yet, lists the recent searches
        compose.click("Opskrifter")
        compose.click("Søg")
        // Both the heading and the picked recipe under it must appear before the test ends.
        compose.waitFor("Seneste søgninger")
        compose.waitFor("Pasta med tomatsauce")
    }

    @Test
    fun `a query that matches nothing shows the not-found state`() {
        awaitSync()
        compose.waitForIdle()
        compose.click("Søg")
        search("xylofon")
        // The not-found message repeats the query in quotes.
        compose.waitFor("Vi fandt intet for \"xylofon\"")
    }
}
