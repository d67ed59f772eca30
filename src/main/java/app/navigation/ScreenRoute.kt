package app.navigation

/**
 * Twelve route constants; reordering them changes each constant's ordinal, which follows
 * declaration order.
 */
enum class ScreenRoute {
    RECIPE_CATEGORY_MAIN,
    RECIPE_CATEGORY_MID,
    RECIPE_CATEGORY_END,
    SCHOOL_CATEGORY_MID,
    SCHOOL_CATEGORY_END,
    LEXICON_CATEGORY_MID,
    LEXICON_CATEGORY_END,
    LEXICON_DETAIL,
    CONTEXT_SEARCH,
    FAVORITES,
    ABOUT,
    SETTINGS,
}
