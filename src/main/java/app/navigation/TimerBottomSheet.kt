/*
 * Renders the timer screen inside a bottom sheet. It resolves TimerViewModel through Hilt for the
 * current back-stack entry and passes it with the nav controller to ElvaNoScreen.
 */
package app.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dk.mitador.gocook.ui.timer.TimerViewModel
import elvano.ElvaNoScreen

class TimerBottomSheet(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        scope: ColumnScope,
        it: NavBackStackEntry
    ) {
        val viewModel = hiltViewModel<TimerViewModel>()
        ElvaNoScreen(viewModel, navController)
    }
}
