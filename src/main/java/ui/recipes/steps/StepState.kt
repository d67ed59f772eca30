package ui.recipes.steps

/**
 * How a step shows in the step selector.
 */
enum class StepState {
    NEXT,
    CURRENT,
    COMPLETED,
    CURRENT_COMPLETED,
}
