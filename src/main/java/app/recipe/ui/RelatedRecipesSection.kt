/*
 * Shows a heading naming the item, then a horizontally scrolling row of recipe cards, each 85% of
 * the screen width. RecipeTitleMapper supplies recipe ids as item keys and RecipeEmptyLookup gives
 * every item a null content type. Click callbacks pass through to each card.
 */
package app.recipe.ui
import app.brirodor.RecipeCard
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.brirodor.RecipeInfo
import app.theme.ThemeLocals
import androidx.compose.material3.Text
import dk.mitador.gocook.R

@Composable
fun RelatedRecipes(
    itemName: String,
    relatedRecipes: List<RecipeInfo>,
    horizontalPadding: Dp,
    onRecipeClicked: (String) -> Unit,
    onFavoriteClick: (String, String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // remember has no key, so the width is fixed at first composition; a 360 dp screen gives 306
    // dp cards.
    val itemWidth = remember { screenWidth * 0.85f }

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The item name is lowercased before it is formatted into the heading string.
        Text(
            text = stringResource(R.string.ingredient_info_related, itemName.lowercase()),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = ThemeLocals.colors.text.uiElement,
            style = ThemeLocals.typography.displaySmall,
        )
        Spacer(Modifier.height(8.dp))
        // The first and last cards are inset by horizontalPadding, and adjacent cards are 12 dp
        // apart.
        LazyRow(
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // count matches the list size, so every index passed to key, contentType and content
            // stays in range. Lazy-list keys must be unique, so two recipes sharing an id would
            // fail.
            items(
                count = relatedRecipes.size,
                key = RecipeTitleMapper(relatedRecipes),
                contentType = RecipeEmptyLookup(relatedRecipes),
                itemContent = { RecipeCard(relatedRecipes[it], onRecipeClicked, onFavoriteClick, Modifier.width(itemWidth.dp)) },
            )
        }
    }
}
