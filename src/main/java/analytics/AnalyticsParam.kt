/*
 * Lists the parameter keys used in analytics bundles, each with its string value. NAVIGATION_TYPE
 * and NAVIGATION_DEPTH are set on every navigation event.
 */
package analytics

enum class AnalyticsParam(val value: String) {

    RECIPE_ID("recipe_id"),
    RECIPE_TITLE("recipe_title"),

    SEARCH_TEXT("search_text"),
    NUM_RESULT("num_result"),

    TIMER_DURATION("timer_duration"),
    PORTION_SIZE("portion_size"),
    AWARD_NAME("award_name"),

    VIDEO_ID("video_id"),
    VIDEO_TITLE("video_title"),

    INGREDIENT_ID("ingredient_id"),
    INGREDIENT_TITLE("ingredient_title"),

    NAVIGATION_TYPE("type"),
    NAVIGATION_DEPTH("depth"),
    NAVIGATION_TAB_NAME("tab_name"),
    NAVIGATION_DESTINATION("destination_page");

}
