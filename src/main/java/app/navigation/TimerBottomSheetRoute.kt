/*
 * Bottom sheet destination for the timer: its ColumnScope and back stack entry go unused, and it
 * shows ElvaNoScreen with a Hilt TimerViewModel and the shared NavHostController.
 */
package app.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dk.mitador.gocook.ui.timer.TimerViewModel
import elvano.ElvaNoScreen

class TimerBottomSheetRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(columnScope: ColumnScope, backStackEntry: NavBackStackEntry) {
        val timerViewModel: TimerViewModel = hiltViewModel()
        ElvaNoScreen(
            viewModel = timerViewModel,
            navController = navController
        )
    }
}
