/*
 * Passes the new id to onIdChanged synchronously, then launches refreshRecipe for the state on the
 * scope without waiting for it.
 */
package app.recipe.overview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import c1.n3_2

class OnRecipeIdChanged(
    val onIdChanged: (Long) -> Unit,
    val scope: CoroutineScope,
    val state: n3_2
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        onIdChanged(id)
        scope.launch { refreshRecipe(state) }
    }
}
