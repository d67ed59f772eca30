/*
 * Fetches the recipes changed since a timestamp and stores each one through recipeDao, from the
 * top down. The recipe row is written first, then each portion with its ingredient, tool and step
 * groups and their items. Last come the recipe's links to categories, related videos and suggested
 * recipes, and its keyword rows. Each child row stores the id the DAO returned for its parent, so
 * a parent must be inserted before its children. Positions are stored as the feed's list indexes,
 * which keeps the feed's order.
 */
package app.update

import app.cookbook.entity.KeywordSoundExEntity
import app.cookbook.entity.RecipeCategoryCrossRef
import app.cookbook.entity.RecipeEntity
import app.cookbook.entity.RecipePortionEntity
import app.cookbook.entity.RecipePortionIngredientEntity
import app.cookbook.entity.RecipePortionIngredientGroupEntity
import app.cookbook.entity.RecipePortionStepEntity
import app.cookbook.entity.RecipePortionStepGroupEntity
import app.cookbook.entity.RecipePortionToolEntity
import app.cookbook.entity.RecipePortionToolGroupEntity
import app.cookbook.entity.RecipeRelatedVideo
import app.cookbook.entity.RecipeSuggestedRecipe
import dk.mitador.gocook.datasource.model.NutritionInfoEntity
import query.KeywordQuery

/**
 * Writes the recipes changed after [timeStamp]. A recipe row is replaced whole, and the replace
 * cascades to its old portions, so the portions, groups and steps are written again after it.
 */
internal suspend fun DataUpdater.recipesUpdate(timeStamp: String) {
    // Recipes are written one at a time in feed order. Search keywords are stored as one string,
    // joined by joinToString's default ", " separator, so [pasta, quick] becomes "pasta, quick".
    goCookApi.getRecipes(timeStamp).forEach { recipe ->
        recipeDao.insertRecipe(
            RecipeEntity(
                id = recipe.id,
                title = recipe.name,
                createdDate = recipe.createdDate,
                updatedDate = recipe.updatedDate,
                media = recipe.image,
                videoId = recipe.videoId,
                url = recipe.url,
                difficulty = recipe.difficulty,
                cookingTime = recipe.cookingTime,
                workingTime = recipe.workingTime,
                searchKeyWords = recipe.searchKeywords.joinToString(),
                headline = recipe.description,
                nutritionInfo = recipe.energy?.let {
                    // A missing per is stored as an empty string, and the other energy fields pass
                    // through as given. A recipe without energy gets a null nutritionInfo.
                    NutritionInfoEntity(it.per ?: "", it.kj, it.kcal, it.protein, it.carbohydrate, it.fat, it.extra, it.dietaryFiber)
                },
                // The first category the feed lists is the one the recipe is shown under.
                mainCategoryId = recipe.categories.firstOrNull() ?: ""
            )
        )
        // Each entity gets 0 as its first field. The id that insertPortion returns is the one the
        // groups below store as their portionId.
        recipe.portions.forEachIndexed { portionIndex, portion ->
            val portionId = recipeDao.insertPortion(
                RecipePortionEntity(0, recipe.id, portionIndex, portion.text, portion.defaultPortion)
            )
            // Ingredient groups reference the portion id. Each ingredient references the id
            // returned for its group, with its index inside that group, starting again at 0 for
            // each group.
            portion.ingredients.ingredientGroups.forEachIndexed { groupIndex, group ->
                val groupId = recipeDao.insertIngredientGroup(
                    RecipePortionIngredientGroupEntity(0, recipe.id, portionId, groupIndex, group.headline)
                )
                group.ingredients.forEachIndexed { index, ingredient ->
                    recipeDao.insertIngredient(
                        RecipePortionIngredientEntity(
                            0, recipe.id, groupId, index, ingredient.text, ingredient.ingredientId, ingredient.localIngredientId
                        )
                    )
                }
            }
            // Tool groups follow the same pattern: the group is inserted first, then its tools
            // under the returned group id.
            portion.tools.toolGroups.forEachIndexed { groupIndex, group ->
                val groupId = recipeDao.insertToolGroup(
                    RecipePortionToolGroupEntity(0, recipe.id, portionId, groupIndex, group.headline)
                )
                group.tools.forEachIndexed { index, tool ->
                    recipeDao.insertTool(RecipePortionToolEntity(0, recipe.id, groupId, index, tool.text, tool.toolId))
                }
            }
            // stepGroups may be null. The ?. then skips the whole block, and the portion gets no
            // step rows.
            portion.steps.stepGroups?.forEachIndexed { groupIndex, group ->
                val groupId = recipeDao.insertStepGroup(
                    RecipePortionStepGroupEntity(0, recipe.id, portionId, groupIndex, group.headline)
                )
                // A step whose ingredientLocalIds is null is stored with an empty list.
                group.steps.forEachIndexed { index, step ->
                    recipeDao.insertStep(
                        RecipePortionStepEntity(
                            0, recipe.id, groupId, index, step.text, step.headline, step.image, step.videoId,
                            step.manualTimer, step.timerComment, step.timerMinutes, step.ingredientLocalIds ?: emptyList()
                        )
                    )
                }
            }
        }
        // One link row is written per listed id, so a recipe with an empty list gets no rows of
        // that kind.
        recipe.categories.forEach { recipeDao.insertRecipeCategoryCrossRef(RecipeCategoryCrossRef(recipe.id, it)) }
        recipe.videos.forEach { recipeDao.insertRelatedVideo(RecipeRelatedVideo(recipe.id, it)) }
        recipe.recipeSuggestions.forEach { recipeDao.insertSuggestedRecipe(RecipeSuggestedRecipe(recipe.id, it)) }
        // The search looks keywords up by their soundex code to suggest the ones a typo sounds like.
        recipe.searchKeywords.forEach {
            // Each keyword gets its own row, holding 0 as its first field, the keyword, and the
            // code KeywordQuery.build computes from it.
            recipeDao.insertKeywordSoundex(KeywordSoundExEntity(0, it, KeywordQuery.build(it)))
        }
    }
    // Runs once after the loop, also when no recipes came back, as the other feeds do.
    recipeDao.trimRecentSearches()
}
