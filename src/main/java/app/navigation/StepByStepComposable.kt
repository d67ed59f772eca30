/*
 * Content for the step-by-step destination. It resolves StepByStepViewModel through Hilt for the
 * current back-stack entry and renders the step-by-step UI with it and the nav controller.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dk.mitador.gocook.ui.recipes.steps.StepByStepScreen as StepByStepUi
import dk.mitador.gocook.ui.recipes.steps.StepByStepViewModel

class StepByStepComposable(private val navController: NavHostController) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val viewModel = hiltViewModel<StepByStepViewModel>()
        StepByStepUi(viewModel, navController)
    }
}
