package app.recipes.moderation

/**
 * The two segments of the recipe categories screen.
 */
enum class SectionType { RECIPES, LEXICON }
