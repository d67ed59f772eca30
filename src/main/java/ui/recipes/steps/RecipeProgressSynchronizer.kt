package ui.recipes.steps

import app.recipe.dao.RecipeDao

/**
 * Stores which steps of a recipe are done (step numbers start at 1), so cooking can go on where
 * it was left.
 */
class RecipeProgressSynchronizer(private val recipeDao: RecipeDao) {

    /** Hands the stored step numbers to onLoaded, or null when none are stored. */
    suspend fun loadCompletedSteps(recipeId: String, onLoaded: (Set<Int>?) -> Unit) {
        onLoaded(recipeDao.getRecipeProgress(recipeId)?.completedSteps)
    }

    /**
     * Stores the done steps; once all total steps are done the recipe is finished and its progress
     * is removed, so the next time starts from the first step.
     */
    suspend fun saveCompletedSteps(recipeId: String, completedSteps: Set<Int>, total: Int) {
        if (completedSteps.size >= total) {
            recipeDao.deleteRecipeProgress(recipeId)
        } else {
            recipeDao.saveProgress(recipeId, completedSteps)
        }
    }
}
