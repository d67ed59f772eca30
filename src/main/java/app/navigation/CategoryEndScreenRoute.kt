/*
 * Navigation destination for the lexicon category end level screen. Invoking it gets a Hilt view
 * model scoped to the current back stack entry and renders LexiconCategoryEndLevelScreen with the
 * shared NavHostController.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dk.mitador.gocook.ui.lexicon.category_end.LexiconCategoryEndLevelScreen
import dk.mitador.gocook.ui.lexicon.category_end.LexiconCategoryEndLevelViewModel

class CategoryEndScreenRoute(private val navController: NavHostController) {

    /**
     * The animation scope and back stack entry are accepted but not read here.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val viewModel: LexiconCategoryEndLevelViewModel = hiltViewModel()
        LexiconCategoryEndLevelScreen(
            viewModel = viewModel,
            navController = navController,
        )
    }
}
