/*
 * Sends each tracked action to Firebase Analytics. Each method builds a parameter bundle from
 * AnalyticsParam keys and calls logEvent on the wrapped instance, which is the only state and is
 * supplied by the caller. Most methods map their arguments directly to bundle entries under a
 * fixed event name. trackFavorite chooses between two event names. trackNavigation builds an
 * AnalyticsEvent.NavigationEvent and logs that event's name and params instead of a literal.
 */
package analytics

import analytics.AnalyticsParam.*
import com.google.firebase.analytics.FirebaseAnalytics
import util.bundleOf

class FirebaseAnalyticsTracker(private val analytics: FirebaseAnalytics) : AnalyticsTracker {
    override fun trackSearch(query: String, resultCount: Int) {
        val params = bundleOf(
            SEARCH_TEXT to query,
            NUM_RESULT to resultCount
        )
        analytics.logEvent("search_recipe", params)
    }

    override fun trackRecipeStart(recipeId: String, recipeName: String) {
        val params = bundleOf(
            RECIPE_ID to recipeId,
            RECIPE_TITLE to recipeName
        )
        analytics.logEvent("recipe_start", params)
    }

    /**
     * The duration is logged unchanged, so its unit is whatever the caller passes.
     */
    override fun trackAlarmStarted(duration: Long) {
        val params = bundleOf(
            TIMER_DURATION to duration,
        )
        analytics.logEvent("alarm_started", params)
    }

    /**
     * Both branches log the same recipe id and title. Only the event name, recipe_favorite or
     * recipe_unfavorite, records the new state.
     */
    override fun trackFavorite(recipeId: String, recipeName: String,favorite:Boolean) {
        if (favorite){
            val params = bundleOf(
                RECIPE_ID to recipeId,
                RECIPE_TITLE to recipeName
            )
            analytics.logEvent("recipe_favorite", params)
        }else{
            val params = bundleOf(
                RECIPE_ID to recipeId,
                RECIPE_TITLE to recipeName
            )
            analytics.logEvent("recipe_unfavorite", params)
        }
    }

    override fun trackVideoPlay(videoId: String, videoTitle: String) {
        val params = bundleOf(
            VIDEO_ID to videoId,
            VIDEO_TITLE to videoTitle
        )
        analytics.logEvent("play_video", params)
    }

    override fun trackChangeSize(recipeId: String, recipeName: String, size: String) {
        val params = bundleOf(
            RECIPE_ID to recipeId,
            RECIPE_TITLE to recipeName,
            PORTION_SIZE to size
        )
        analytics.logEvent("recipe_change_size", params)
    }

    override fun trackViewTools(recipeId: String, recipeName: String) {
        val params = bundleOf(
            RECIPE_ID to recipeId,
            RECIPE_TITLE to recipeName
        )
        analytics.logEvent("recipe_view_tools", params)
    }

    override fun trackViewSummary(recipeId: String, recipeName: String) {
        val params = bundleOf(
            RECIPE_ID to recipeId,
            RECIPE_TITLE to recipeName
        )
        analytics.logEvent("recipe_view_summary", params)
    }

    /**
     * forward and depth stand in the positions of the interface's isNewDestination and
     * backStackSize. depth is copied unchanged into the event.
     */
    override fun trackNavigation(screen: AnalyticsEvent.NavigationEvent.Screen, forward: Boolean, depth: Int) {
        // TAB is chosen only for a TabScreen reached forward. A TabScreen with forward false goes
        // to the BACK branch and is logged under destination_page instead of tab_name.
        val navigationEvent: AnalyticsEvent.NavigationEvent = if (screen is AnalyticsEvent.NavigationEvent.Screen.TabScreen && forward) {
            val tabNavigationParams = bundleOf(
                NAVIGATION_TAB_NAME to screen.route
            )

            AnalyticsEvent.NavigationEvent.TabNavigationEvent(
                direction = AnalyticsEvent.NavigationEvent.NavigationDirection.TAB,
                depth = depth,
                extraParams = tabNavigationParams
            )
        } else {

            // Forward non-tab events and all backward events share this bundle, so their route
            // always goes under NAVIGATION_DESTINATION. For example, SearchTabScreen with forward
            // false and depth 1 gives a BackNavigationEvent with type "back", depth 1 and
            // destination "search".
            val routeNavigationParams = bundleOf(
                NAVIGATION_DESTINATION to screen.route
            )

            if (forward) {

                AnalyticsEvent.NavigationEvent.ForwardNavigationEvent(
                    direction = AnalyticsEvent.NavigationEvent.NavigationDirection.FORWARD,
                    depth = depth,
                    extraParams = routeNavigationParams
                )
            } else {

                AnalyticsEvent.NavigationEvent.BackNavigationEvent(
                    direction = AnalyticsEvent.NavigationEvent.NavigationDirection.BACK,
                    depth = depth,
                    extraParams = routeNavigationParams
                )
            }
        }

        // Every branch logs under the name "navigation", and the direction is carried in params.
        analytics.logEvent(navigationEvent.name, navigationEvent.params)
    }

    override fun trackViewRecipeDetails(recipeId: String, recipeName: String) {
        val params = bundleOf(
            RECIPE_ID to recipeId,
            RECIPE_TITLE to recipeName
        )
        analytics.logEvent("view_recipe_details", params)
    }

    override fun trackRecipeCompleted(recipeId: String, recipeName: String) {
        val params = bundleOf(
            RECIPE_ID to recipeId,
            RECIPE_TITLE to recipeName
        )
        analytics.logEvent("recipe_completed", params)
    }

    override fun trackViewIngredient(ingredientId: String, ingredientTitle: String) {
        val params = bundleOf(
            INGREDIENT_ID to ingredientId,
            INGREDIENT_TITLE to ingredientTitle
        )
        analytics.logEvent("view_ingredient_details", params)
    }

    /**
     * The award name is the only parameter here beyond the recipe id and title shared with the
     * other recipe events.
     */
    override fun trackAwardGiven(recipeId: String, recipeName: String, awardName: String) {
        val params = bundleOf(
            RECIPE_ID to recipeId,
            RECIPE_TITLE to recipeName,
            AWARD_NAME to awardName
        )
        analytics.logEvent("award_given", params)
    }
}
