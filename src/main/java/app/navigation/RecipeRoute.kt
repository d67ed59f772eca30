/*
 * Enumerates the destinations of the recipe flow as constants.
 */
package app.navigation

enum class RecipeRoute {
    ROOT,
    OVERVIEW,
    INGREDIENTS,
    STEPS,
    RECIPE_TIMER_DIALOG,
    TIMER_SHEET
}
