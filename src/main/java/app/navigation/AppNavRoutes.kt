/*
 * Maps each destination name used by the navigation graph to a factory: given the
 * NavHostController, it returns the composable lambda the graph runs for a back stack entry. Each
 * lambda builds its route or destination object from the captured controller every time it runs,
 * then invokes it with the entry. For most screens it also passes the enclosing
 * AnimatedContentScope. The argument settings are shared values, so several names refer to one
 * configuration. The timer dialog, the ElvaNoScreen sheet and the onboarding dialog use other
 * receiver types than the animated screens.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/*
 * AppNavGraph calls its destinations and argument settings by these names. Each destination is
 * the route class in this package that shows the screen; while that screen is not in the build
 * (README, "What is in the build"), the destination shows nothing. The comment beside each says
 * what it becomes when its screen joins.
 */

private val waiting: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}

/**
 * All six of these names point at the same StringNavArgument value, so changing it changes every
 * string argument; only the timer name uses TimerNavArgument.
 */
val ContextTypeArgumentConfig = StringNavArgument
val RecipeCategoryMidIdArgumentConfig = StringNavArgument
val RecipeCategoryEndIdArgumentConfig = StringNavArgument
val SchoolCategoryMidIdArgumentConfig = StringNavArgument
val SchoolCategoryEndIdArgumentConfig = StringNavArgument
val LexiconItemIdArgumentConfig = StringNavArgument
val TimerNameArgumentConfig = TimerNavArgument

/**
 * Unlike most screens, SchoolCategoryComposable gets only the entry; the AnimatedContentScope
 * receiver is not passed on.
 */
fun SchoolScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { SchoolCategoryComposable(navController)(it) }

/**
 * The route object is created inside the lambda, so a new one is made each time the lambda runs;
 * only the controller is captured when the graph is built.
 */
fun SearchScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SearchScreenComposable(navController)(this, it) }

fun ProfileScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { MyPageScreenComposable(navController)(this, it) }

fun ContextSearchScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SearchBackStackComposable(navController)(this, it) }

fun RecipeCategoryMainScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { RecipesCategoryMainComposable(navController)(this, it) }

/**
 * The destination object is made the receiver with with, so invoke is called on it with the entry
 * while the lambda's AnimatedContentScope is still in scope.
 */
fun RecipeCategoryMidScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { with(RecipesCategoryMidLevelDestination(navController)) { invoke(it) } }

fun RecipeCategoryEndScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { RecipesCategoryEndComposable(navController)(this, it) }

fun SchoolCategoryMidScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { with(SchoolCategoryMidLevelDestination(navController)) { invoke(it) } }

fun SchoolCategoryEndScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { SchoolCategoryEndRoute(navController)(this, it) }

fun LexiconCategoryEndScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { CategoryEndScreenRoute(navController)(this, it) }

fun LexiconItemScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { RecipeItemDetailScreenRoute(navController)(this, it) }

fun MyPageFavoritesScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { FavoritesScreenRoute(navController)(this, it) }

fun MyPageAboutScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { AboutScreenRoute(navController)(this, it) }

fun MyPageSettingsScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { SettingsScreenRoute(navController)(this, it) }

// { TimerAlertComposable(navController)(it) }
fun TimerDialogScreen(navController: NavHostController): @Composable (NavBackStackEntry) -> Unit = { TimerAlertComposable(navController)(it) }

// { TimerBottomSheet(navController)(this, it) }
fun ElvaNoScreen(navController: NavHostController): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { TimerBottomSheet(navController)(this, it) }

// { FavoriteOnboardingContent(navController)(it) }
fun FavoriteOnboardingDialog(navController: NavHostController): @Composable (NavBackStackEntry) -> Unit = { FavoriteOnboardingContent(navController)(it) }
