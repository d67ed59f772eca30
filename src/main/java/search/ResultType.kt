package search

/**
 * The search tab whose results show. The screen names it SearchSection: RECIPES, SCHOOL and
 * INGREDIENTS are the tabs of the general search, the SCHOOL_* values the cook school's own tabs.
 */
enum class ResultType { RECIPES, SCHOOL, INGREDIENTS, SCHOOL_SCHOOL, SCHOOL_RECIPES, SCHOOL_KNOWLEDGE }

/**
 * Which searches a query runs, from the screen the search was opened from. The screen names it
 * SearchType: ALL from the search tab, SCHOOL from the cook school, RECIPE from the recipes and
 * the lexicon.
 */
enum class SearchCategory { ALL, SCHOOL, RECIPE }
