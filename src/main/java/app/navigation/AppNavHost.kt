/*
 * Builds the app's root Compose content and the navigation controller it drives.
 * createNavController registers the Compose and dialog navigators. AppContent applies the theme
 * and system bar colour, restores or creates a saveable controller, and adds the bottom sheet
 * navigator to it. It then starts a one-off effect fed by the timer dialog flow. Finally it
 * exposes analytics and the favourite callback as composition locals to the scaffold.
 */
package app.navigation

import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.NavHostController
import analytics.AnalyticsLocal.analyticsLocal
import analytics.AnalyticsTracker
import app.navigation.tracking.NavigationTracker
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.flow.Flow
import ui.effect.DefaultStateHolder.defaultPolicy
import ui.effect.ValueListener

/**
 * Entries are route patterns with {argument} placeholders rather than concrete paths such as one
 * carrying a real id.
 */
val topLevelRoutes = setOf(
    "recipes",
    "school",
    "search",
    "contextSearch/{contextType}",
    "recipeCategoryMain"
)

/**
 * Held as a set, so lookups are exact string matches against these patterns.
 */
val deepLinkRoutes = setOf(
    "recipe/{recipeId}",
    "lexicon/{itemId}",
    "school/{videoId}"
)

/**
 * Registers only the Compose and dialog navigators. A bottomSheet destination also needs a
 * BottomSheetNavigator on the same provider, which AppContent adds.
 */
fun createNavController(context: Context): NavHostController {
    return NavHostController(context = context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
}

/**
 * Callers pass composeNavController as the initial controller and three flows, which this function
 * does not collect itself. Two go to the scaffold and one to the launched effect.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun AppContent(
    analyticsTracker: AnalyticsTracker,
    navigationTracker: NavigationTracker,
    onFavoriteCallback: ValueListener,
    composeNavController: NavHostController,
    timerDialogFlow: Flow<TimerDialogArgs>,
    areTimersActive: Flow<Boolean>,
    isOnboardingConsumed: Flow<Boolean>,
    onOnboardingDismissed: () -> Unit,
) {
    MaterialTheme {
        val systemUiController = rememberSystemUiController()
        // Keyed on the system UI controller, so the applicator is rebuilt only when that
        // controller instance changes.
        val backgroundColorApplicator = remember(systemUiController) {
            ApplyBackgroundColor(systemUiController)
        }
        // SideEffect runs after every successful recomposition, so the background colour is
        // reapplied each time this scope recomposes.
        SideEffect(backgroundColorApplicator)
        val bottomSheetNavigator = rememberBottomSheetNavigator()
        val context = LocalContext.current
        // Saveable controller that survives configuration changes and also drives the bottom sheet
        val navController = rememberSaveable(
            bottomSheetNavigator,
            saver = Saver(save = NavControllerSaveState, restore = NavControllerRestore(context)),
            init = NavControllerInit(context, composeNavController)
        )
        // Called directly in composition rather than inside an effect, so trackNavigation runs on
        // every recomposition of this scope.
        navigationTracker.trackNavigation(composeNavController)
        // Must precede any graph that declares bottomSheet destinations, since navigation looks
        // the navigator up by name from this provider.
        navController.navigatorProvider.addNavigator(bottomSheetNavigator)

        // The key never changes, so the effect starts once when AppContent enters composition. It
        // is cancelled when AppContent leaves and is not restarted if navController changes.
        LaunchedEffect(null) {
            MainScreenEffect(timerDialogFlow, navController)
        }

        // Everything below can read the tracker and favourite callback through these locals
        // instead of receiving them as parameters.
        CompositionLocalProvider(
            analyticsLocal provides analyticsTracker,
            defaultPolicy provides onFavoriteCallback,
        ) {
            ScaffoldContent(
                bottomSheetNavigator,
                navController,
                areTimersActive,
                isOnboardingConsumed,
                onOnboardingDismissed
            )
        }
    }
}
