/*
 * Holds the optional selected recipe section alongside all available sections.
 */
package app.recipes.moderation

data class ModeratedRecipeContent(
    val selected: ModeratedRecipeContentSection? = null,
    val sections: List<ModeratedRecipeContentSection> = emptyList(),
)
