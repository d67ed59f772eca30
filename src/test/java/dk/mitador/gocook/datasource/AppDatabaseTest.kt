/*
 * Tests the app's Room database, opened from the database asset it ships, through its recipe and
 * category DAOs under Robolectric. Most tests start from writeRecipe, which writes a whole recipe
 * graph and passes the id each insert returns on as the parent of the next rows. The tests then
 * read the graph back, favourite it, search it, save progress on it or delete it. Each test class
 * instance builds its own database and closes it after its test.
 */
package dk.mitador.gocook.datasource

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cookbook.entity.CategoryEntity
import app.cookbook.entity.CategoryType
import app.cookbook.entity.FavoriteEntity
import app.cookbook.entity.RecipeCategoryCrossRef
import app.cookbook.entity.RecipeEntity
import app.cookbook.entity.RecipePortionEntity
import app.cookbook.entity.RecipePortionIngredientEntity
import app.cookbook.entity.RecipePortionIngredientGroupEntity
import app.cookbook.entity.RecipePortionStepEntity
import app.cookbook.entity.RecipePortionStepGroupEntity
import app.cookbook.entity.RecipeProgress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.OffsetDateTime

/** The Room database as the app builds it, from the shipped schema asset, through the decompiled DAOs. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * createFromAsset copies the asset into the named file when that file does not exist yet, so
     * the tests run against the asset's tables and indexes, not a schema Room creates.
     */
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "gocook.db")
        .createFromAsset("database/gocook.db").build()
    private val recipes = db.getRecipeDao()
    /**
     * One fixed timestamp serves every created, updated and progress time, so the rows are the
     * same on every run.
     */
    private val now = OffsetDateTime.parse("2024-05-01T10:00:00Z")

    /**
     * Closing after each test releases the database connection. The next test's instance builds a
     * new database through these field initialisers.
     */
    @After
    fun close() = db.close()

    /**
     * The trailing c1 is the category that the first test reads back as the recipe's main
     * category.
     */
    private fun recipe(id: String, title: String) = RecipeEntity(
        id, title, now, now, null, null, "https://example.org/$id", "Let", 30, 15, "kage", "", null, "c1",
    )

    /** A recipe with one portion, an ingredient group and a step group, written as the sync writes it. */
    private suspend fun writeRecipe(id: String = "r1", title: String = "Æblekage med flødeskum") {
        // The category is written before the recipe and its cross reference, which refer to c1.
        // The search test calls writeRecipe twice, so a second processEntries call with the same
        // category must not fail.
        recipes.processEntries(listOf(CategoryEntity("c1", null, "Kager", CategoryType.RECIPE, 0, false, now, now)))
        recipes.insertRecipe(recipe(id, title))
        recipes.insertRecipeCategoryCrossRef(RecipeCategoryCrossRef(id, "c1"))
        // An id of 0 lets the database assign one. The returned id links the ingredient and step
        // groups below to this portion.
        val portion = recipes.insertPortion(RecipePortionEntity(0, id, 0, "4 personer", true))
        val group = recipes.insertIngredientGroup(RecipePortionIngredientGroupEntity(0, id, portion, 0, "Dej"))
        recipes.insertIngredient(RecipePortionIngredientEntity(0, id, group, 0, "200 g mel", null, "1"))
        recipes.insertIngredient(RecipePortionIngredientEntity(0, id, group, 1, "2 æg", null, "2"))
        val steps = recipes.insertStepGroup(RecipePortionStepGroupEntity(0, id, portion, 0, "Sådan gør du"))
        // The step carries a 10-minute timer and the local ingredient ids 1 and 2, the same
        // strings the two ingredients carry last. The first test reads both values back.
        recipes.insertStep(RecipePortionStepEntity(0, id, steps, 0, "Rør dejen", null, null, null, false, null, 10, listOf("1", "2")))
    }

    @Test
    fun recipeIsReadBackWithItsPortionGroupsAndSteps() = runBlocking {
        writeRecipe()
        // getRecipe returns the recipe with its relations: one portion, one ingredient group
        // holding both ingredients in their position order 0 then 1, and one step group with one
        // step.
        val full = recipes.getRecipe("r1")!!
        assertEquals("Æblekage med flødeskum", full.recipe.title)
        assertEquals("c1", full.mainCategory?.id)
        val portion = full.portions.single()
        assertEquals("4 personer", portion.recipePortion.text)
        val group = portion.ingredients.single()
        assertEquals("Dej", group.ingredientsGroup.headline)
        assertEquals(listOf("200 g mel", "2 æg"), group.ingredients.map { it.recipePortionIngredient.text })
        val step = portion.steps.single().steps.single().stepEntity
        assertEquals(10, step.timerMinutes)
        assertEquals(listOf("1", "2"), step.localIngredientIds)
        // An unknown id yields null rather than an exception.
        assertNull(recipes.getRecipe("missing"))
    }

    @Test
    fun favouriteIsObservedAndASecondInsertIsRefused() = runBlocking {
        writeRecipe()
        val favorites = db.getCategoryDao()
        favorites.insertSuggestion(FavoriteEntity("r1"))
        assertEquals("r1", favorites.observeSuggestions("r1").first()?.id)
        // observeTools is expected to list the favourited recipe, read through first() as the
        // flow's current value.
        assertEquals(listOf("r1"), recipes.observeTools().first().map { it.recipe.id })
        // A repeated insert of the same favourite must fail with a constraint error, rather than
        // replace or ignore the existing row.
        val refused = runCatching { favorites.insertSuggestion(FavoriteEntity("r1")) }.exceptionOrNull()
        assertTrue(refused is SQLiteConstraintException)
        favorites.deleteSuggestion(FavoriteEntity("r1"))
        assertNull(favorites.observeSuggestions("r1").first())
    }

    @Test
    fun danishTitleIsFoundThroughTheIcuSearchIndex() = runBlocking {
        writeRecipe()
        writeRecipe("r2", "Rugbrød")
        // The lowercase query must match the capitalised Danish title, and only r1 is returned,
        // not the r2 row from the second writeRecipe call. The trailing * in the second query
        // matches by prefix.
        assertEquals(listOf("r1"), recipes.searchByTitle("æblekage").map { it.recipe.id })
        assertEquals(listOf("r2"), recipes.searchByTitle("rugbr*").map { it.recipe.id })
    }

    @Test
    fun progressIsSavedRestoredAndCleared() = runBlocking {
        writeRecipe()
        // Progress stores the completed steps as the text 0,2, which getRecipeProgress reads back
        // as the set {0, 2}.
        recipes.insertRecipe(RecipeProgress("r1", now, "0,2"))
        assertEquals(setOf(0, 2), recipes.getRecipeProgress("r1")!!.completedSteps)
        recipes.deleteRecipeProgress("r1")
        assertNull(recipes.getRecipeProgress("r1"))
    }

    @Test
    fun deletingARecipeRemovesItsPortions() = runBlocking {
        writeRecipe()
        // replaceAll given r1 must remove r1. The raw count checks that the delete also reaches
        // the step rows, two levels below the recipe.
        recipes.replaceAll(listOf("r1"))
        assertNull(recipes.getRecipe("r1"))
        // The raw query on the open helper reads the table directly, past the DAOs.
        db.openHelper.readableDatabase.query("SELECT count(*) FROM recipe_portion_step").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }
}
