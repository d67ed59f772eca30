/*
 * Reports screen views to an analytics tracker by listening for navigation destination changes.
 * trackNavigation registers this listener inside a DisposableEffect, and ListenerRegistration
 * removes it on dispose. On each change, the current entry's route template becomes an analytics
 * screen. An entry counts as new when its back-stack id was not on the stack at the previous
 * callback. Unmapped routes send no event but still refresh that remembered set of ids.
 */
package app.navigation.tracking

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import analytics.AnalyticsEvent.NavigationEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController

class NavigationTracker(
    private val tracker: AnalyticsTracker,
) : NavController.OnDestinationChangedListener {
    /**
     * Holds back-stack entry ids, not routes. Returning to an entry that is still on the stack
     * finds its id here, so it is reported as not new.
     */
    private var previousRoutes: Set<String> = emptySet()

    /**
     * currentBackStack is restricted API in the navigation library, hence the suppression.
     */
    @SuppressLint("RestrictedApi")
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Reads the route from the current back-stack entry rather than the destination parameter.
        // Returning here also skips the id update at the end.
        val currentRoute = controller.currentBackStackEntry?.destination?.route ?: return
        val isNewDestination =
            previousRoutes.contains(controller.currentBackStackEntry?.id).not()

        val currentBackStackEntries = controller.currentBackStack.value
        val backStackSize = currentBackStackEntries.size

        val currentBackStackEntry = controller.currentBackStackEntry
        val args = currentBackStackEntry?.arguments

        trackRoute(
            route = currentRoute,
            isNewDestination = isNewDestination,
            backStackSize = backStackSize,
            args = args,
        )

        // Updated only after tracking, so the isNewDestination check above compares against the
        // stack as it was before this change.
        previousRoutes = controller.currentBackStack.value
            .map { it.id }
            .toSet()
    }

    /**
     * Lint expects Unit-returning composables to be capitalised; this one is named as a verb and
     * suppresses that check.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    fun trackNavigation(navController: NavHostController) {
        // Keyed on the controller: a new controller disposes the old registration before adding
        // the listener again. A NavController calls a newly added listener at once if it already
        // has a current destination.
        DisposableEffect(navController) {
            navController.addOnDestinationChangedListener(this@NavigationTracker)
            ListenerRegistration(
                controller = navController,
                listener = this@NavigationTracker,
            )
        }
    }

    private fun trackRoute(
        route: String,
        isNewDestination: Boolean,
        backStackSize: Int,
        args: Bundle?,
    ) {
        // Matches the exact route template, placeholders included, so any unlisted route returns
        // without tracking. contextSearch is split by its contextType argument, and an unknown or
        // missing type is reported as the search tab.
        val screen = when (route) {
            "recipes" ->
                NavigationEvent.Screen.TabScreen.RecipesTabScreen

            "school" ->
                NavigationEvent.Screen.TabScreen.CookSchoolTabScreen

            "search" ->
                NavigationEvent.Screen.TabScreen.SearchTabScreen

            "profile" ->
                NavigationEvent.Screen.TabScreen.MyPageTabScreen

            "myPage/favorites" ->
                NavigationEvent.Screen.FavoritesScreen

            "myPage/about" ->
                NavigationEvent.Screen.AboutScreen

            "contextSearch/{contextType}" ->
                when (args?.getString("contextType")) {
                    "RECIPE" ->
                        NavigationEvent.Screen.SearchRecipesScreen

                    "LEXICON" ->
                        NavigationEvent.Screen.SearchLexiconScreen

                    "SCHOOL" ->
                        NavigationEvent.Screen.SearchCookSchoolScreen

                    else ->
                        NavigationEvent.Screen.TabScreen.SearchTabScreen
                }

            "recipeCategoryMain" ->
                NavigationEvent.Screen.RecipesCategoryMainScreen

            "recipeCategoryMid/{categoryId}" ->
                NavigationEvent.Screen.RecipesCategoryLevelScreen

            "recipeCategoryEnd/{categoryId}" ->
                NavigationEvent.Screen.RecipesCategoryEndScreen

            "lexiconCategoryMid/{categoryId}" ->
                NavigationEvent.Screen.LexiconCategoryLevelScreen

            "lexiconCategoryEnd/{categoryId}" ->
                NavigationEvent.Screen.LexiconCategoryEndScreen

            "schoolCategoryMid/{categoryId}" ->
                NavigationEvent.Screen.CookingSchoolCategoryLevelScreen

            "schoolCategoryEnd/{categoryId}" ->
                NavigationEvent.Screen.CookingSchoolCategoryEndScreen

            "recipe/overview/{recipeId}" ->
                NavigationEvent.Screen.RecipeDetailsScreen

            "recipe/{recipeId}/ingredients?portionId={portionId}&itemId={itemId}" ->
                NavigationEvent.Screen.LexiconEntryDetailScreen

            "school/{videoId}" ->
                NavigationEvent.Screen.CookingSchoolDetailsScreen

            else -> null
        } ?: return

        // Sends the screen together with the new-entry flag and the size of the whole current back
        // stack.
        tracker.trackNavigation(
            screen = screen,
            isNewDestination = isNewDestination,
            backStackSize = backStackSize,
        )
    }
}
