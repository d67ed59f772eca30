/*
 * Returns the content lambda for the lexicon mid-level category destination. The lambda renders
 * CategoryMidLevelScreen. Its view model comes from hiltViewModel, so it is scoped to the
 * destination's back stack entry. The entry parameter itself is not read here.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dk.mitador.gocook.ui.lexicon.category_mid.LexiconCategoryMidLevelViewModel
import lexicon.category.CategoryMidLevelScreen

fun LexiconCategoryMidScreen(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CategoryMidLevelScreen(
        viewModel = hiltViewModel<LexiconCategoryMidLevelViewModel>(),
        navController = navController
    )
}
