/*
 * Navigation destination for the recipe overview: it gets a RecipeOverviewViewModel through Hilt
 * and renders RecipeOverviewScreen with the shared NavHostController.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.recipe.overview.RecipeOverviewScreen
import dk.mitador.gocook.ui.recipes.overview.RecipeOverviewViewModel

class RecipeOverviewScreenRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Scoped to the current back stack entry, so the same model is returned on every
        // recomposition of this destination.
        val recipeOverviewViewModel: RecipeOverviewViewModel = hiltViewModel()
        RecipeOverviewScreen(
            viewModel = recipeOverviewViewModel,
            navController = navController
        )
    }
}
