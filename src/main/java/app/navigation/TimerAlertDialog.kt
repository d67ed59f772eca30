/*
 * Returns a dialog content lambda that shows TimerAlert for the timerName and recipeName read from
 * the back stack entry's arguments. The lambda has no AnimatedContentScope receiver, which matches
 * the content type that dialog destinations take.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dk.mitador.gocook.ui.timer.TimerAlertViewModel
import elvano.TimerAlert

/**
 * Both arguments are required. If either is missing from the entry's bundle, requireNotNull throws
 * IllegalArgumentException with its message while the dialog is being composed.
 */
fun TimerAlertDialog(
    navController: NavHostController
): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    TimerAlert(
        timerName = requireNotNull(
            value = backStackEntry.arguments?.getString("timerName"),
            lazyMessage = { "name argument for timerName should not be null" }
        ),
        recipeName = requireNotNull(
            value = backStackEntry.arguments?.getString("recipeName"),
            lazyMessage = { "recipeName name argument for timerName should not be null" }
        ),
        viewModel = hiltViewModel<TimerAlertViewModel>(),
        navController = navController
    )
}
