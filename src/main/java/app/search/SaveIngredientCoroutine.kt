/*
 * Extends SearchViewModel with a suspend call that hands lexiconDao.deletePantryItem a new
 * IngredientRecentSearchEntity built from the id and the current time, so it must run in a
 * coroutine.
 */
package app.search

import app.cookbook.entity.IngredientRecentSearchEntity
import dk.mitador.gocook.ui.search.SearchViewModel
import java.time.OffsetDateTime

suspend fun SearchViewModel.saveIngredient(ingredientId: String) {
    lexiconDao.deletePantryItem(
        IngredientRecentSearchEntity(
            id = ingredientId,
            saved = OffsetDateTime.now()
        )
    )
}
