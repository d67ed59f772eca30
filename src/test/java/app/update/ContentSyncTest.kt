package app.update

import contentserver.ContentServer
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

/** LoadDataJob's sync against the content service stand-in, serving a copy of stubs/content. */
@RunWith(RobolectricTestRunner::class)
class ContentSyncTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val content by lazy { folder.newFolder("content").also { File("stubs/content").copyRecursively(it) } }
    private val server by lazy { ContentServer(content).start() }
    private val sync by lazy {
        System.setProperty("gocook.contentUrl", server.url)
        ContentSyncSetup()
    }

    @After
    fun close() {
        server.stop()
        sync.db.close()
    }

    private fun edit(name: String, vararg replacements: Pair<String, String>) {
        val file = File(content, "$name.json")
        file.writeText(replacements.fold(file.readText()) { text, (old, new) -> text.replace(old, new) })
    }

    @Test
    fun syncFillsTheDatabaseFromTheService() = runBlocking {
        sync.runWorker()
        val recipe = sync.db.getRecipeDao().getRecipe("r-gulerodssuppe")!!
        assertEquals("Supper", recipe.mainCategory.title)
        assertEquals(listOf("2 personer", "4 personer"), recipe.portions.map { it.recipePortion.text })
        val steps = recipe.portions.first().steps.single().steps.map { it.stepEntity }
        assertEquals(listOf(0, 20, 0), steps.map { it.timerMinutes })
        assertEquals(listOf("1", "2"), steps.first().localIngredientIds)
        assertEquals(listOf("Supper", "Pasta"), sync.db.getRecipeDao().findPageByGroup("rc-hverdag", 0).map { it.title })
        assertEquals("3 uger", sync.db.getLexiconDao().findItemById("i-gulerod")!!.shelfLife!!.first().combinedLife)
        assertEquals("knivteknik, teknikker", sync.db.getVideoDao().findItemByName("v-loeg")!!.video.searchKeyWords)
        val landing = sync.db.getRecipeDao().observeById(1).first()!!
        assertEquals("Ugens opskrifter", landing.selectedRecipes!!.recipeHeader.headline)
    }

    @Test
    fun secondSyncTakesOnlyTheChangedItemAndRemovesTheDeletedOne() = runBlocking {
        sync.runWorker()
        val later = OffsetDateTime.now().plusHours(1).toString()
        edit("recipes", "Pasta med tomatsauce" to "Pasta med pesto", "2024-02-02T09:00:00+01:00\", \"sortOrder\": 2" to
            "$later\", \"sortOrder\": 2", "Gammeldags æblekage" to "Ny æblekage")
        edit("deletedcontent", "[]" to """[{"id": "r-gulerodssuppe", "deletedDate": "$later"}]""")
        sync.runWorker()
        val recipes = sync.db.getRecipeDao()
        assertEquals("Pasta med pesto", recipes.getRecipe("r-pasta")!!.recipe.title)
        assertEquals(2, recipes.getRecipe("r-pasta")!!.portions.single().steps.size)
        assertEquals("Gammeldags æblekage", recipes.getRecipe("r-aeblekage")!!.recipe.title)
        assertNull(recipes.getRecipe("r-gulerodssuppe"))
    }

    @Test
    fun failingServiceLeavesTheStoredTimesUnchanged() = runBlocking {
        val updated = sync.preferences.getUpdated()
        val deletedCheck = sync.preferences.getDeletedCheck()
        File(content, "highlights.json").delete()
        sync.runWorker()
        assertEquals(updated, sync.preferences.getUpdated())
        assertEquals(deletedCheck, sync.preferences.getDeletedCheck())
        // The steps before the failing one keep what they wrote.
        assertEquals("Pasta med tomatsauce", sync.db.getRecipeDao().getRecipe("r-pasta")!!.recipe.title)
    }
}
