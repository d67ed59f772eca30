/*
 * Content for the timer alert dialog. It reads timerName and recipeName from the back-stack
 * arguments, then renders TimerAlert with a Hilt view model and the nav controller.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import elvano.TimerAlert
import dk.mitador.gocook.ui.timer.TimerAlertViewModel

class TimerAlertComposable(private val navController: NavHostController) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // requireNotNull throws IllegalArgumentException with this message when the argument
        // bundle or key is missing. Composition stops instead of showing a dialog without a name.
        val timerName = requireNotNull(backStackEntry.arguments?.getString("timerName")) {
            "name argument for timerName should not be null"
        }
        val recipeName = requireNotNull(backStackEntry.arguments?.getString("recipeName")) {
            "recipeName argument for timerName should not be null"
        }
        val viewModel = hiltViewModel<TimerAlertViewModel>()
        TimerAlert(viewModel, navController, timerName, recipeName)
    }
}
