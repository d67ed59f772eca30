/*
 * Renders a fixed category list by emitting one item composable per category.
 */
package app.recipes.moderation

import androidx.compose.runtime.Composable

class CategoryInfoListContent(
    private val categories: List<CategoryInfo>,
    private val onCategoryClick: (CategoryInfo) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Items are emitted in list order, each getting the same click callback, so an empty list
        // emits nothing.
        categories.map { category ->
            CategoryItem(category, onCategoryClick)
        }
    }
}
