/*
 * Writes a recipe's favourite flag and title through the view model's favoriteDao, from inside a
 * coroutine.
 */
package app.moderation

import dk.mitador.gocook.ui.recipes.landing.RecipesLandingViewModel

suspend fun setFavoriteCoroutine(
    vm: RecipesLandingViewModel,
    recipeId: String,
    recipeTitle: String,
    isFav: Boolean
){
    vm.favoriteDao.setFavorite(recipeId, recipeTitle, isFav)
}
