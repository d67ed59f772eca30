/*
 * Navigation destination for the settings screen: it builds a SettingsViewModel through Hilt and
 * passes it with the NavHostController to SettingsScreen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.settings.SettingsScreen
import dk.mitador.gocook.ui.my_page.settings.SettingsViewModel

class SettingsScreenRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The view model lives as long as the owning back stack entry, not this composition.
        val viewModel: SettingsViewModel = hiltViewModel()
        SettingsScreen(
            viewModel = viewModel,
            navController = navController
        )
    }
}
