/*
 * Fills the bottom bar slot of the main Scaffold: it hides itself on some routes, may show a timer
 * banner, then shows MainContent. Both route checks walk from the current destination up through
 * its parent graphs, so a match on any enclosing graph counts.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.timer.TimerBanner
import kotlinx.coroutines.flow.Flow

@Composable
fun MainScaffoldContent(
    navController: NavHostController,
    showTimerDialog: Flow<Boolean>,
    showBanner: Flow<Boolean>,
    onDismiss: () -> Unit
) {
    val navBackStackEntry = navController.currentBackStackEntryAsState().value

    // Nothing is shown while any destination in the hierarchy is one of these routes
    if (navBackStackEntry != null) {
        var destination: NavDestination? = navBackStackEntry.destination
        while (destination != null) {
            if (destination.route in deepLinkRoutes) return
            destination = destination.parent
        }
    }

    val timerDialog = showTimerDialog.collectAsState(false).value
    val timerBanner = showBanner.collectAsState(false).value
    // Example: dialog flow true and banner flow false shows the banner; if the banner flow is also
    // true nothing is added. Both read false until their flows emit.
    val timerOpen = timerDialog && !timerBanner

    if (timerOpen) {
        TimerBanner(onClick = onDismiss)
    }

    // Stays false with no back stack entry; otherwise true unless some route in the hierarchy is
    // in topLevelRoutes.
    var showBottomBar = false
    navController.currentBackStackEntryAsState().value?.let { entry ->
        var dest: NavDestination? = entry.destination
        showBottomBar = true
        while (dest != null) {
            if (dest.route in topLevelRoutes) {
                showBottomBar = false
                break
            }
            dest = dest.parent
        }
    }

    MainContent(navController, showBottomBar, timerDialog)
}
