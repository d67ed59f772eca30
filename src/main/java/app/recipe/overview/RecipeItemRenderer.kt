/*
 * Draws the recipe at a given list index through ShowRecipe, passing on both click callbacks and a
 * fixed width taken from dpValue. Each element is cast to RecipeInfo, so the list must hold only
 * those.
 */
package app.recipe.overview

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brirodor.RecipeInfo
import app.brirodor.ShowRecipe

class RecipeItemRenderer(
    private val recipeList: List<*>,
    private val onRecipeClick: (RecipeInfo) -> Unit,
    private val onDeleteClick: (RecipeInfo, Any?, Any?) -> Unit,
    private val dpValue: Float
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val recipe = recipeList[index] as RecipeInfo
        ShowRecipe(recipe, onRecipeClick, onDeleteClick, modifier = Modifier.width(dpValue.dp))
    }
}
