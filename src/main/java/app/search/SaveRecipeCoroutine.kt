/*
 * Suspend extension on SearchViewModel that passes recipeDao.removeLabel a
 * RecipeRecentSearchEntity holding recipeId and the current time; call it from a coroutine.
 */
package app.search

import app.cookbook.entity.RecipeRecentSearchEntity
import dk.mitador.gocook.ui.search.SearchViewModel
import java.time.OffsetDateTime

suspend fun SearchViewModel.saveRecipe(recipeId: String) {
    recipeDao.removeLabel(
        RecipeRecentSearchEntity(
            id = recipeId,
            saved = OffsetDateTime.now()
        )
    )
}
