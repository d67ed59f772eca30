/*
 * Runs MainActivity's content sync against a local ContentServer that serves a temporary copy of
 * stubs/content, then checks the Room DAOs and stored preferences through graph. Each test first
 * awaits the initial sync. Tests that need a second sync edit the copied JSON files and recreate
 * the activity.
 */
package app.update

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import contentserver.ContentServer
import dk.mitador.gocook.AppTestSupport.ContentService
import dk.mitador.gocook.AppTestSupport.awaitSync
import dk.mitador.gocook.AppTestSupport.graph
import dk.mitador.gocook.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.OffsetDateTime

/** The sync MainActivity starts (LoadDataJob through WorkManager) against the stand-in, serving a copy of stubs/content. */
@RunWith(RobolectricTestRunner::class)
class ContentSyncTest {
    /**
     * Rule order matters: the folder exists before content is copied into it, and the service rule
     * is set up before the activity rule launches MainActivity and its sync.
     */
    @get:Rule(order = 0)
    val folder = TemporaryFolder()

    /**
     * Both values are lazy, so the content is copied and the server started the first time its url
     * is read.
     */
    private val content by lazy { folder.newFolder("content").also { File("stubs/content").copyRecursively(it) } }
    private val server by lazy { ContentServer(content).start() }

    @get:Rule(order = 1)
    val service = ContentService { server.url }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun close() = server.stop()

    /**
     * Applies each replacement in turn to the text of name.json, replacing every occurrence of the
     * old text.
     */
    private fun edit(name: String, vararg replacements: Pair<String, String>) {
        val file = File(content, "$name.json")
        file.writeText(replacements.fold(file.readText()) { text, (old, new) -> text.replace(old, new) })
    }

    /** The app syncs again as it does on each start of its activity. */
    private fun syncAgain() {
        compose.activityRule.scenario.recreate()
        awaitSync()
    }

    @Test
    fun syncFillsTheDatabaseFromTheService() = runBlocking {
        awaitSync()
        val recipe = graph.recipeDao.get().getRecipe("r-gulerodssuppe")!!
        assertEquals("Supper", recipe.mainCategory.title)
        assertEquals(listOf("2 personer", "4 personer"), recipe.portions.map { it.recipePortion.text })
        val steps = recipe.portions.first().steps.single().steps.map { it.stepEntity }
        assertEquals(listOf(0, 20, 0), steps.map { it.timerMinutes })
        assertEquals(listOf("1", "2"), steps.first().localIngredientIds)
        assertEquals(listOf("Supper", "Pasta"), graph.recipeDao.get().findPageByGroup("rc-hverdag", 0).map { it.title })
        assertEquals("3 uger", graph.pantryDao.get().findItemById("i-gulerod")!!.shelfLife!!.first().combinedLife)
        assertEquals("knivteknik, teknikker", graph.shoppingDao.get().findItemByName("v-loeg")!!.video.searchKeyWords)
        val landing = graph.recipeDao.get().observeById(1).first()!!
        assertEquals("Ugens opskrifter", landing.selectedRecipes!!.recipeHeader.headline)
    }

    @Test
    fun secondSyncTakesOnlyTheChangedItemAndRemovesTheDeletedOne() = runBlocking {
        awaitSync()
        val later = OffsetDateTime.now().plusHours(1).toString()
        // Only the date followed by sortOrder 2 moves an hour ahead, so only that entry counts as
        // changed. The æblekage rename keeps its old date, and the second sync should not take it.
        edit("recipes", "Pasta med tomatsauce" to "Pasta med pesto", "2024-02-02T09:00:00+01:00\", \"sortOrder\": 2" to
            "$later\", \"sortOrder\": 2", "Gammeldags æblekage" to "Ny æblekage")
        // Lists the soup as deleted after the first sync, so the second sync should remove it.
        edit("deletedcontent", "[]" to """[{"id": "r-gulerodssuppe", "deletedDate": "$later"}]""")
        syncAgain()
        val recipes = graph.recipeDao.get()
        assertEquals("Pasta med pesto", recipes.getRecipe("r-pasta")!!.recipe.title)
        assertEquals(2, recipes.getRecipe("r-pasta")!!.portions.single().steps.size)
        assertEquals("Gammeldags æblekage", recipes.getRecipe("r-aeblekage")!!.recipe.title)
        assertNull(recipes.getRecipe("r-gulerodssuppe"))
    }

    @Test
    fun failingServiceLeavesTheStoredTimesUnchanged() = runBlocking {
        awaitSync()
        val preferences = graph.appPreferences.get()
        val updated = preferences.getUpdated()
        val deletedCheck = preferences.getDeletedCheck()
        // Removing highlights.json is expected to make that part of the sync fail, which must
        // leave both stored sync times as they were.
        File(content, "highlights.json").delete()
        edit("recipes", "Pasta med tomatsauce" to "Pasta med pesto", "2024-02-02T09:00:00+01:00\", \"sortOrder\": 2" to
            "${OffsetDateTime.now().plusHours(1)}\", \"sortOrder\": 2")
        syncAgain()
        assertEquals(updated, preferences.getUpdated())
        assertEquals(deletedCheck, preferences.getDeletedCheck())
        // The steps before the failing one keep what they wrote.
        assertEquals("Pasta med pesto", graph.recipeDao.get().getRecipe("r-pasta")!!.recipe.title)
    }
}
