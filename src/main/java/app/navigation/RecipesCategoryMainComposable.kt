/*
 * Hosts the recipe category main screen. It gets a RecipesCategoryMainViewModel from the current
 * ViewModelStoreOwner, using a remembered factory and the owner's default creation extras, and
 * passes that view model along with the navigator to CategoryMainScreen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.recipes.moderation.CategoryMainScreen
import dk.mitador.gocook.ui.recipes.category_main.RecipesCategoryMainViewModel

class RecipesCategoryMainComposable(private val navigator: NavHostController) {
    @Composable
    @Suppress("FunctionName")
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Fails fast when no ViewModelStoreOwner is provided, since the view model must be kept in
        // an owner's store.
        val viewModelStoreOwner =
            LocalViewModelStoreOwner.current
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val viewModelFactory = rememberViewModelFactory(viewModelStoreOwner)
        // Uses the owner's default extras when it provides a default factory, and otherwise empty
        // extras.
        val extras =
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }

        // The view model is reused from the owner's store across recompositions, not recreated
        // each time.
        CategoryMainScreen(
            viewModel<RecipesCategoryMainViewModel>(
                viewModelStoreOwner = viewModelStoreOwner,
                factory = viewModelFactory,
                extras = extras,
            ),
            navigator,
        )
    }
}
