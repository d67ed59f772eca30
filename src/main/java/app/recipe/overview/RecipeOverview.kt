/*
 * Builds the recipe overview's lower half as Compose UI: two optional horizontally scrolling card
 * rows and an optional nutrition card. showVideoSections decides which sections appear from its
 * inputs and forwards click callbacks untouched to the card composables. showNutrition draws the
 * nutrition card and calls showNutritionRow once per macro item. Theme colours and typography come
 * from ThemeLocals.
 */
package app.recipe.overview
import app.brirodor.VideoCard as ItemAccessor
import app.brirodor.RecipeCard as RecipeItemRenderer
import androidx.compose.foundation.layout.width

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import app.brirodor.RecipeInfo
import app.brirodor.VideoInfo
import dk.mitador.gocook.R

/**
 * Shows the cook school videos, the inspiration recipes and the nutrition card in a column.
 * Each section is only shown when it has data; the video and recipe rows scroll horizontally.
 */
@Composable
fun showVideoSections(
    cookSchoolRecipes: List<VideoInfo>,
    inspirationRecipes: List<RecipeInfo>,
    nutrition: NutritionalInfo?,
    onRecipeClick: (String) -> Unit,
    onFavoriteClick: (String, String, Boolean) -> Unit,
    onVideoClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Card width is 85% of the screen width
        val configuration: Configuration = LocalConfiguration.current
        // remember has no key, so the width is computed once and kept for this composition even if
        // screenWidthDp later changes; a 400 dp wide screen gives 340 dp cards.
        val cardWidth = remember { configuration.screenWidthDp * 0.85f }

        // Display cookschool videos section
        if (cookSchoolRecipes.isNotEmpty()) {
            // Only the first heading gets 48 dp of top space, so when the video list is empty the
            // inspiration heading opens with just its own 40 dp.
            Text(
                text = stringResource(R.string.recipe_overview_cookschool_videos),
                color = ThemeLocals.colors.text.primary,
                style = ThemeLocals.typography.headlineLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScreenPadding)
                    .padding(top = 48.dp),
            )

            // contentPadding insets the first and last cards by ScreenPadding while still letting
            // cards scroll edge to edge, unlike padding on the row itself.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                contentPadding = PaddingValues(horizontal = ScreenPadding), // Consistent padding
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
            ) {
                // No key is given, so items are tracked by position and a reordered list is
                // treated as changed content.
                items(cookSchoolRecipes) { video ->
                    ItemAccessor(
                        video = video,
                        onSelected = onVideoClick,
                        modifier = Modifier.width(cardWidth.dp),
                    )
                }
            }
        }

        // Display inspiration recipe videos section
        if (inspirationRecipes.isNotEmpty()) {
            // The modifier order differs from the first heading, but both paddings end up outside
            // the full-width text, so the layout matches.
            Text(
                text = stringResource(R.string.recipe_overview_inspiration_videos),
                color = ThemeLocals.colors.text.primary,
                style = ThemeLocals.typography.headlineLarge,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .fillMaxWidth()
                    .padding(horizontal = ScreenPadding),
            )

            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                contentPadding = PaddingValues(horizontal = ScreenPadding), // Consistent padding
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
            ) {
                // Items are keyed by id, so each id must be unique within the list, as duplicate
                // keys make LazyRow fail.
                items(inspirationRecipes, key = { it.id }) { recipe ->
                    RecipeItemRenderer(
                        recipe = recipe,
                        onRecipePressed = onRecipeClick,
                        onFavoriteClick = onFavoriteClick,
                        modifier = Modifier.width(cardWidth.dp),
                    )
                }
            }
        }

        // A null nutrition value leaves the card out entirely, with no heading or empty
        // placeholder.
        nutrition?.let {
            showNutrition(
                nutrition = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScreenPadding)
                    .padding(top = 40.dp),
            )
        }
    }
}

@Composable
fun showNutrition(
    nutrition: NutritionalInfo,
    modifier: Modifier = Modifier,
) {
    // The shape is used both to draw and to clip the Surface, so content inside stays within the
    // rounded corners.
    val cornerShape = RoundedCornerShape(8.dp)

    Surface(
        modifier = modifier,
        shape = cornerShape,
        color = ThemeLocals.colors.background.surface,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The portion value is passed as a format argument into the localized heading string.
            Text(
                text = stringResource(R.string.recipe_overview_nutrition, nutrition.portion),
                color = ThemeLocals.colors.text.primary,
                style = ThemeLocals.typography.headlineLarge,
            )

            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Rows follow the order of macroItems; an empty list leaves the card with only its
                // heading.
                nutrition.macroItems.forEach { macro ->
                    showNutritionRow(
                        item = macro,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

@Composable
fun showNutritionRow(
    item: NutritionalInfo.MacroItem,
    modifier: Modifier = Modifier,
) {
    // Label on the left, value on the right
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The label goes through asString() before display, while the value at the next Text is
        // shown exactly as stored.
        Text(
            text = item.label.asString(),
            color = ThemeLocals.colors.text.primary,
            style = ThemeLocals.typography.bodyMedium,
        )
        // The value uses the smaller body style and sits at the right edge because of
        // SpaceBetween.
        Text(
            text = item.value,
            color = ThemeLocals.colors.text.primary,
            style = ThemeLocals.typography.bodySmall,
        )
    }
}
