/*
 * Represents analytics events as a sealed hierarchy where each event carries a name and a
 * parameter bundle. At present it covers only navigation. Each NavigationEvent subclass passes its
 * direction, depth and extra parameters to the companion's navigationParams, which merges them
 * into the single bundle exposed as params. The nested Screen objects map app screens to route
 * strings that the tracker puts into those extra parameters.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import util.bundleOf

/**
 * The name and params are fixed at construction. The Firebase tracker reads both and passes them
 * straight to logEvent.
 */
sealed class AnalyticsEvent(val name: String, val params: Bundle) : FirebaseAnalytics.Event() {

    /**
     * Every subclass uses the name "navigation", so only the direction and destination entries in
     * params tell these events apart.
     */
    sealed class NavigationEvent(
        direction: NavigationDirection,
        depth: Int,
        extraParams: Bundle,

        ) : AnalyticsEvent(
        name = "navigation",
        params = navigationParams(
            direction = direction,
            depth = depth,
            extraParams = extraParams,
        )
    ) {
        /**
         * There are three base types of Navigation
         *
         *   TAB -  Tab navigation
         *   FORWARD - Forward-direct Navigation
         *   BACK - Backward indirect navigation
         *
         *   **/

        enum class NavigationDirection(val value: String) {
            TAB("tab"),
            FORWARD("forward"),
            BACK("back")
        }

        sealed class Screen(val route: String) {

            /**
             * A TabScreen produces a TAB event only when the tracker is told the navigation is
             * forward. All other cases give FORWARD or BACK.
             */
            sealed class TabScreen(route: String) : Screen(route = route) {
                object MyPageTabScreen : TabScreen(route = "my_page")
                object RecipesTabScreen : TabScreen("recipes")
                object CookSchoolTabScreen : TabScreen("cook_school")
                object SearchTabScreen : TabScreen("search")
            }


            object FavoritesScreen : Screen("favorites")
            object AboutScreen : Screen("about")

            object LexiconCategoryLevelScreen : Screen("lexicon_category_level")
            object LexiconCategoryEndScreen : Screen("lexicon_category_end")
            object LexiconEntryDetailScreen : Screen("lexicon_entry_detail")

            object RecipesCategoryLevelScreen : Screen("recipes_category_level")
            object RecipesCategoryEndScreen : Screen("recipes_category_end")
            object RecipesCategoryMainScreen : Screen("recipes_category_main")

            object RecipeDetailsScreen : Screen("recipe_details")

            object CookingSchoolCategoryLevelScreen : Screen("cooking_school_category_level")
            object CookingSchoolCategoryEndScreen : Screen("cooking_school_category_end")
            object CookingSchoolDetailsScreen : Screen("cooking_school_details")

            object SearchLexiconScreen : Screen("search_lexicon")
            object SearchRecipesScreen : Screen("search_recipes")
            object SearchCookSchoolScreen : Screen("search_cook_school")
        }

        class TabNavigationEvent(
            direction: NavigationDirection,
            depth: Int,
            extraParams: Bundle
        ) : NavigationEvent(
            direction = direction,
            depth = depth,
            extraParams = extraParams

        )

        class ForwardNavigationEvent(
            direction: NavigationDirection,
            depth: Int,
            extraParams: Bundle
        ) : NavigationEvent(
            direction = direction,
            depth = depth,
            extraParams = extraParams
        )

        class BackNavigationEvent(
            direction: NavigationDirection,
            depth: Int,
            extraParams: Bundle
        ) : NavigationEvent(
            direction = direction,
            depth = depth,
            extraParams = extraParams
        )

        companion object {
            /**
             * This runs from the superclass constructor argument. It builds the base bundle from
             * the type and depth pairs with util.bundleOf, then copies extraParams over it.
             */
            private fun navigationParams(
                direction: NavigationDirection,
                depth: Int,
                extraParams: Bundle
            ): Bundle {
                val bundle = bundleOf(
                    AnalyticsParam.NAVIGATION_TYPE to direction.value,
                    AnalyticsParam.NAVIGATION_DEPTH to depth,
                )
                // putAll runs last, so an extra entry sharing a key with type or depth replaces
                // it. For example, TAB with depth 2 and a tab name of "search" gives entries type
                // "tab", depth 2 and tab name "search".
                bundle.putAll(extraParams)
                return bundle
            }
        }
    }
}
