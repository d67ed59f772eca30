/*
 * Declares the recipe storage operations. Suspend lookups work by recipe, category or portion id.
 * Flow observers cover categories, recipes, counts and ranks. Inserts, deletes and bulk writes
 * cover recipes, their portions, groups, steps, tools, search keywords, progress and highlights.
 * Suspend functions must be called from a coroutine, while the Flow functions are not suspending
 * and deliver values only while collected.
 */
package app.recipe.dao

import app.cookbook.entity.ActivityStatus
import app.cookbook.entity.CategoryEntity
import app.cookbook.entity.IngredientFullEntity
import app.cookbook.entity.KeywordSoundExEntity
import app.cookbook.entity.RankCategory
import app.cookbook.entity.RecipeCategoryCrossRef
import app.cookbook.entity.RecipeCategoryEntity
import app.cookbook.entity.RecipeCategoryRank
import app.cookbook.entity.RecipeCompleted
import app.cookbook.entity.RecipeEntity
import app.cookbook.entity.RecipeFullEntity
import app.cookbook.entity.RecipeHighlightCrossRef
import app.cookbook.entity.RecipeHighlightEntity
import app.cookbook.entity.RecipePortionEntity
import app.cookbook.entity.RecipePortionIngredientEntity
import app.cookbook.entity.RecipePortionIngredientFullEntity
import app.cookbook.entity.RecipePortionIngredientGroupEntity
import app.cookbook.entity.RecipePortionStepEntity
import app.cookbook.entity.RecipePortionStepGroupEntity
import app.cookbook.entity.RecipePortionToolEntity
import app.cookbook.entity.RecipePortionToolGroupEntity
import app.cookbook.entity.RecipeProgress
import app.cookbook.entity.RecipeRank
import app.cookbook.entity.RecipeRankCount
import app.cookbook.entity.RecipeRecentSearchEntity
import app.cookbook.entity.RecipeRelatedVideo
import app.cookbook.entity.RecipeSearchEntity
import app.cookbook.entity.RecipeSuggestedRecipe
import app.cookbook.entity.RecipesModeratedCrossRef
import app.cookbook.entity.RecipesModeratedEntity
import app.cookbook.entity.RecipesModeratedFullEntity
import app.cookbook.entity.ToolEntity
import kotlinx.coroutines.flow.Flow

/** Recipes, their categories, portions, search, progress and awards; implemented by [RecipeDao2]. */
interface RecipeDao {
    /**
     * The result is nullable, so callers must handle a missing recipe.
     */
    suspend fun getRecipe(recipeId: String): RecipeFullEntity?
    suspend fun findOne(id: String, type: Int): CategoryEntity?
    suspend fun findPageByGroup(id: String, type: Int): List<CategoryEntity>
    /**
     * Takes only a type code, no id, unlike findOne and findPageByGroup.
     */
    suspend fun findByLimit(type: Int): List<CategoryEntity>
    suspend fun insertAll(ids: List<String>): List<CategoryEntity>
    /**
     * Looks up by one recipe id plus a list of category ids, and returns RankCategory rows rather
     * than CategoryEntity.
     */
    suspend fun findByIds(recipeId: String, categoryIds: List<String>): List<RankCategory>
    fun observeByTitle(categoryId: String): Flow<List<RecipeCategoryEntity>>
    fun observeByName(categoryId: String): Flow<List<RecipeCategoryEntity>>
    fun observeTools(): Flow<List<RecipeCategoryEntity>>
    fun observeGroups(): Flow<List<RecipeCategoryEntity>>
    fun observeAll(): Flow<List<RecipeEntity>>
    /**
     * Uses a Long id, while most other lookups here take String ids.
     */
    fun observeById(id: Long): Flow<RecipesModeratedFullEntity?>
    suspend fun findAllByGroup(recipeId: String): List<ToolEntity>
    suspend fun getIngredientsForPortion(recipeId: String, portionId: Long): List<IngredientFullEntity>
    suspend fun getIngredients(recipeId: String, portionId: Long, localIngredientIds: List<String>): List<RecipePortionIngredientFullEntity>
    suspend fun searchByTitle(match: String): List<RecipeSearchEntity>
    suspend fun findByQuery(soundEx: String): List<KeywordSoundExEntity>
    fun observeCount(): Flow<ActivityStatus>
    /**
     * This Flow and loadFirst return the same RecipeRankCount type; loadFirst gives a single value
     * without collecting.
     */
    fun observeRecipeRankCount(): Flow<RecipeRankCount>
    suspend fun loadFirst(): RecipeRankCount
    /**
     * The same pairing applies to category ranks: observePortions streams lists, and
     * loadAllPortions reads one list.
     */
    fun observePortions(): Flow<List<RecipeCategoryRank>>
    suspend fun loadAllPortions(): List<RecipeCategoryRank>
    suspend fun deleteItem(rank: RecipeRank)
    suspend fun deletePortion(categoryRank: RecipeCategoryRank)
    suspend fun deleteRecord(completed: RecipeCompleted)
    /**
     * insertRecipe is overloaded: this one takes RecipeProgress and the one below a RecipeEntity,
     * so the argument type picks the overload.
     */
    suspend fun insertRecipe(progress: RecipeProgress)
    /**
     * Nullable, so the caller must handle a recipe with no saved progress.
     */
    suspend fun getRecipeProgress(recipeId: String): RecipeProgress?
    suspend fun deleteRecipeProgress(recipeId: String)
    suspend fun removeLabel(recentSearch: RecipeRecentSearchEntity)
    suspend fun insertRecipe(recipe: RecipeEntity)
    /**
     * These seven inserts each return a Long, while the other single-entity insert functions
     * return nothing.
     */
    suspend fun insertPortion(portion: RecipePortionEntity): Long
    suspend fun insertIngredientGroup(group: RecipePortionIngredientGroupEntity): Long
    suspend fun insertIngredient(ingredient: RecipePortionIngredientEntity): Long
    suspend fun insertToolGroup(toolGroup: RecipePortionToolGroupEntity): Long
    suspend fun insertTool(tool: RecipePortionToolEntity): Long
    suspend fun insertStepGroup(stepGroup: RecipePortionStepGroupEntity): Long
    suspend fun insertStep(step: RecipePortionStepEntity): Long
    suspend fun insertRecipeCategoryCrossRef(crossRef: RecipeCategoryCrossRef)
    suspend fun insertRelatedVideo(relatedVideo: RecipeRelatedVideo)
    suspend fun insertSuggestedRecipe(suggestedRecipe: RecipeSuggestedRecipe)
    suspend fun insertKeywordSoundex(keywordSoundex: KeywordSoundExEntity)
    suspend fun trimRecentSearches()
    suspend fun replaceGroup(moderated: RecipesModeratedEntity): Long
    suspend fun saveRecord(highlight: RecipeHighlightEntity): Long
    suspend fun updateLabel(crossRef: RecipesModeratedCrossRef): Long
    suspend fun insertBatch(items: List<RecipeHighlightCrossRef>)
    /**
     * The bulk writes differ in element type: updateAll takes Long ids, upsertAll and replaceAll
     * take strings, and processEntries takes whole CategoryEntity objects.
     */
    suspend fun updateAll(ids: List<Long>)
    suspend fun upsertAll(ids: List<String>)
    suspend fun processEntries(entries: List<CategoryEntity>)
    suspend fun replaceAll(entities: List<String>)
}
