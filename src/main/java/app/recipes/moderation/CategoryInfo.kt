/*
 * Holds one category's id, display title and whether it has child categories.
 */
package app.recipes.moderation

data class CategoryInfo(
    val categoryId: String,
    val title: String,
    val hasChildren: Boolean,
)
