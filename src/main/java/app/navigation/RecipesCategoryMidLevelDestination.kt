/*
 * A composable destination invoked within an animated content scope; it passes a Hilt-provided
 * view model and the constructor's NavController to CategoryMidRoute.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.recipes.categorymid.CategoryMidRoute
import dk.mitador.gocook.ui.recipes.category_mid.RecipesCategoryMidLevelViewModel

class RecipesCategoryMidLevelDestination(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(currentEntry: NavBackStackEntry) {
        // hiltViewModel() uses the current back stack entry as its owner by default, so the view
        // model outlives recompositions.
        val viewModel: RecipesCategoryMidLevelViewModel = hiltViewModel()

        CategoryMidRoute(
            viewModel = viewModel,
            navController = navController
        )
    }
}
