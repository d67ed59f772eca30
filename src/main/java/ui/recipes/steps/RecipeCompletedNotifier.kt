package ui.recipes.steps

import dk.mitador.gocook.ui.recipes.steps.StepByStepViewModel
import app.cookbook.entity.RecipeCompleted

/** Hands a [RecipeCompleted] for the given recipe to the view model's recipe DAO. */
suspend fun RecipeCompletedNotifier(
    viewModel: StepByStepViewModel,
    recipeId: String
) {
    // Only the recipe id is set on the record passed to the DAO.
    viewModel.recipeDao.deleteRecord(RecipeCompleted(recipeId))
}
