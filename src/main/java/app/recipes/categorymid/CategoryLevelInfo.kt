/*
 * Pairs a category with a flow that emits its current recipe lists.
 */
package app.recipes.categorymid

import app.brirodor.RecipeInfo
import app.recipes.moderation.CategoryInfo
import kotlinx.coroutines.flow.Flow

data class CategoryLevelInfo(
        val category: CategoryInfo,
        val recipes: Flow<List<RecipeInfo>>
)
