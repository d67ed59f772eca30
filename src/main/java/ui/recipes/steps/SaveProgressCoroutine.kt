/*
 * Records a recipe's completed steps with the current time through the DAO, storing the step
 * numbers comma-joined.
 */
package ui.recipes.steps

import app.recipe.dao.RecipeDao
import app.cookbook.entity.RecipeProgress
import java.time.OffsetDateTime

suspend fun RecipeDao.saveProgress(
    recipeId: String,
    completedSteps: Set<Int>,
) {
    if (completedSteps.isEmpty()) return
    // The set {1, 3} becomes "1,3", in the set's iteration order.
    insertRecipe(
        RecipeProgress(
            recipeId = recipeId,
            timestamp = OffsetDateTime.now(),
            completedStepsSerialized = completedSteps.joinToString(separator = ","),
        ),
    )
}
