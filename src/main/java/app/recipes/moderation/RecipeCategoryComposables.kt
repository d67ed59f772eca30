/*
 * Composable header that labels the selected recipes using the localized string resource.
 */
package app.recipes.moderation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.brirodor.RecipeComponents
import dk.mitador.gocook.R

val selectedRecipesHeader: @Composable () -> Unit = {
    RecipeComponents.Label(stringResource(R.string.recipes_main_selected_recipes))
}
