package ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.player.controls.highlighted
import app.recipe.overview.RecipeHeader

/**
 * An ingredient row: its image (imageHeight square), the quantity and the name; clickable when
 * onClick is given, highlighted while selected.
 */
@Composable
fun IngredientsRow(
    text: String?,
    quantityText: String,
    imageUrl: String?,
    imageHeight: Dp,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) = RecipeHeader(
    title = text,
    caption = quantityText,
    titleFontsize = imageHeight.value,
    modifier = modifier.highlighted(selected),
    imageUrl = imageUrl,
    clickableAction = onClick,
)
