/*
 * Suspending helper that stores a recipe's favorite flag for one category through the view model's
 * DAO.
 */
package app.recipes.moderation

import dk.mitador.gocook.ui.recipes.category_main.RecipesCategoryMainViewModel

suspend fun setFavoriteCoroutine(viewModel: RecipesCategoryMainViewModel, recipeId: String, categoryId: String, favorite: Boolean) {
    viewModel.favoriteDao.setFavorite(recipeId, categoryId, favorite)
}
