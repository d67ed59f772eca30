/*
 * Draws a section's headline as a label, using the section's own title when present. Otherwise it
 * uses the localized selected-recipes string.
 */
package app.recipes.moderation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.brirodor.RecipeComponents
import dk.mitador.gocook.R

class SectionHeadlineContent(
    private val section: ModeratedRecipeContentSection
) {

    private val headline: String
        /**
         * A composable getter is required because stringResource can only be read during
         * composition; a null title therefore yields the shared default text.
         */
        @Composable get() = section.title ?: stringResource(R.string.recipes_main_selected_recipes)
    @Composable
    operator fun invoke() {
        RecipeComponents.Label(headline)
    }
}
