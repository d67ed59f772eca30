package ui.recipes.steps

/**
 * The parts of a step that can be read aloud, in reading order. Their ordinals are the ids of
 * the step's speech queue items.
 */
enum class IngredientItem {
    INSTRUCTION,
    INGREDIENTS,
}
