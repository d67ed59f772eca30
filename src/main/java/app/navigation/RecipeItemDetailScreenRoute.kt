/*
 * Navigation destination for the recipe item detail screen: it obtains a Hilt
 * RecipeItemDetailViewModel and passes it with the NavHostController to ItemDetailScreen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.recipe.ui.ItemDetailScreen
import dk.mitador.gocook.ui.detail.RecipeItemDetailViewModel

class RecipeItemDetailScreenRoute(private val navController: NavHostController) {

    /**
     * animatedContentScope and backStackEntry are unused; only the view model and the controller
     * reach the screen.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val viewModel: RecipeItemDetailViewModel = hiltViewModel()
        ItemDetailScreen(
            viewModel = viewModel,
            navController = navController,
        )
    }
}
