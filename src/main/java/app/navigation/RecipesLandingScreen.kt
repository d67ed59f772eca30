/*
 * Returns the content lambda for the "recipes" start destination. The lambda renders the landing
 * screen with a Hilt view model scoped to the entry, and passes along the shared controller.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.moderation.RecipesLandingScreen as RecipesLandingContentScreen
import dk.mitador.gocook.ui.recipes.landing.RecipesLandingViewModel

/**
 * The imported screen is aliased because it has the same simple name as this factory.
 */
fun RecipesLandingScreen(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RecipesLandingContentScreen(
        viewModel = hiltViewModel<RecipesLandingViewModel>(),
        navController = navController
    )
}
