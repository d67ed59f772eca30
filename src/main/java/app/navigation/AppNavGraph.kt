/*
 * Builds the app's single Compose navigation host, holding the top-level tabs, category
 * drill-downs, detail screens, a nested recipe graph, dialogs and one bottom sheet. Each
 * destination's content comes from a factory that takes the shared NavHostController and returns
 * the composable lambda, so every screen navigates through the same controller. Path arguments get
 * their types from the ArgumentConfig lambdas passed to navArgument. The caller's content padding
 * is applied once to the host, so every destination inherits it.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet

/**
 * The opt-in is needed because the accompanist bottomSheet builder is experimental; bottom sheet
 * destinations also need a BottomSheetNavigator registered on navController.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun AppNavGraph(
    navController: NavHostController,
    contentPadding: PaddingValues
) {
    // This must match one of the routes declared below, or the host has no destination to open
    // first.
    val topLevelStartDestination = "recipes"

    NavHost(
        navController = navController,
        startDestination = topLevelStartDestination,
        modifier = Modifier.padding(contentPadding)
    ) {
        // Each factory call runs when the graph is built; the lambda it returns runs whenever that
        // destination is composed.
        composable("recipes", content = RecipesLandingScreen(navController))
        composable("school", content = SchoolScreen(navController))
        composable("search", content = SearchScreen(navController))
        composable("profile", content = ProfileScreen(navController))
        // A route such as "contextSearch/abc" matches here with contextType set to "abc"; plain
        // "contextSearch" has no matching pattern.
        composable(
            "contextSearch/{contextType}",
            arguments = listOf(navArgument("contextType", ContextTypeArgumentConfig)),
            content = ContextSearchScreen(navController)
        )
        composable("recipeCategoryMain", content = RecipeCategoryMainScreen(navController))
        composable(
            "recipeCategoryMid/{categoryId}",
            arguments = listOf(navArgument("categoryId", RecipeCategoryMidIdArgumentConfig)),
            content = RecipeCategoryMidScreen(navController)
        )
        composable(
            "recipeCategoryEnd/{categoryId}",
            arguments = listOf(navArgument("categoryId", RecipeCategoryEndIdArgumentConfig)),
            content = RecipeCategoryEndScreen(navController)
        )
        // Navigating to "recipe/42" enters this nested graph and opens its start destination, with
        // recipeId 42 passed through as the graph argument; the inner destinations come from
        // RecipeNavGraph.
        navigation(
            startDestination = "recipe/overview/{recipeId}",
            route = "recipe/{recipeId}",
            arguments = listOf(navArgument("recipeId", RecipeIdArgumentConfig)),
            builder = RecipeNavGraph(navController)
        )
        composable(
            "schoolCategoryMid/{categoryId}",
            arguments = listOf(navArgument("categoryId", SchoolCategoryMidIdArgumentConfig)),
            content = SchoolCategoryMidScreen(navController)
        )
        composable(
            "schoolCategoryEnd/{categoryId}",
            arguments = listOf(navArgument("categoryId", SchoolCategoryEndIdArgumentConfig)),
            content = SchoolCategoryEndScreen(navController)
        )
        // This pattern and the plain "school" tab do not clash: "school" opens the tab, while
        // "school/abc" opens the detail screen with videoId "abc".
        composable(
            "school/{videoId}",
            arguments = listOf(navArgument("videoId", VideoIdArgumentConfig)),
            content = SchoolDetailScreen(navController)
        )
        composable(
            "lexiconCategoryMid/{categoryId}",
            arguments = listOf(navArgument("categoryId", LexiconCategoryMidIdArgumentConfig)),
            content = LexiconCategoryMidScreen(navController)
        )
        composable(
            "lexiconCategoryEnd/{categoryId}",
            arguments = listOf(navArgument("categoryId", LexiconCategoryEndIdArgumentConfig)),
            content = LexiconCategoryEndScreen(navController)
        )
        composable(
            "lexicon/{itemId}",
            arguments = listOf(navArgument("itemId", LexiconItemIdArgumentConfig)),
            content = LexiconItemScreen(navController)
        )
        composable("myPage/favorites", content = MyPageFavoritesScreen(navController))
        composable("myPage/about", content = MyPageAboutScreen(navController))
        composable("myPage/settings", content = MyPageSettingsScreen(navController))
        // Query arguments are matched by name after the ?, so values containing & or = must be
        // URL-encoded before they go into the route, as TimerDialogNavigator does.
        dialog(
            "dialog/timer?timerName={timerName}&recipeName={recipeName}",
            arguments = listOf(navArgument("timerName", TimerNameArgumentConfig)),
            content = TimerDialogScreen(navController)
        )
        // The custom-scheme deep link lets an incoming URI open this sheet directly, without going
        // through another screen first.
        bottomSheet(
            route = "bottomSheets/elvaNo",
            deepLinks = listOf(navDeepLink { uriPattern = "gocook://timers" }),
            content = ElvaNoScreen(navController)
        )
        // This dialog takes no arguments; onFavoriteSuspend navigates here the first time an item
        // is favorited.
        dialog("dialog/favoriteOnboarding", content = FavoriteOnboardingDialog(navController))
    }
}
