package app.recipe.overview

/**
 * What the overview's bottom sheet shows: nothing (OVERVIEW), the portion picker, the
 * instructions or the tools.
 */
enum class Sheet { OVERVIEW, Portion, Instructions, Tools }
