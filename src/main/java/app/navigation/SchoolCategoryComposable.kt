/*
 * Content for the school category destination. hiltViewModel resolves the view model from the
 * current ViewModelStoreOwner, which inside a NavHost is the back-stack entry. SchoolCategoryMain
 * is then rendered with it and the controller.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.moderation2.SchoolCategoryMain
import dk.mitador.gocook.ui.school.category_main.SchoolCategoryMainViewModel

class SchoolCategoryComposable(private val navController: NavHostController) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val viewModel = hiltViewModel<SchoolCategoryMainViewModel>()
        SchoolCategoryMain(viewModel, navController)
    }
}
