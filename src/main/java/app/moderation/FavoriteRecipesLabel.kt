package app.moderation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.brirodor.RecipeComponents
import dk.mitador.gocook.R

// Only offers the link when there is more than one favourite recipe.
@Composable
fun FavoriteRecipesLabel(
    count: Int,
    onClick: () -> Unit
) {
    if (count > 1) {
        RecipeComponents.LinkRow(
            stringResource(R.string.recipe_favorite_recipes_lable),
            onClick
        )
    } else {
        // With zero or one favourite the same text is a plain label, and onClick is never invoked.
        RecipeComponents.Label(label = stringResource(R.string.recipe_favorite_recipes_lable))
    }
}
