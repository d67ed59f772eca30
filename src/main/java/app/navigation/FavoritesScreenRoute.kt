/*
 * Navigation destination for the favorites screen: it builds a FavoritesViewModel through Hilt and
 * hands it with the shared NavHostController to FavoritesScreen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dk.mitador.gocook.ui.my_page.favorites.FavoritesViewModel
import favorites.ui.FavoritesScreen

class FavoritesScreenRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The model is scoped to the nearest ViewModelStoreOwner, so it outlives recomposition.
        val viewModel: FavoritesViewModel = hiltViewModel()
        FavoritesScreen(
            viewModel = viewModel,
            navController = navController
        )
    }
}
