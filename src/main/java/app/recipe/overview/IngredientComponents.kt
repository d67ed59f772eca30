package app.recipe.overview

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.brirodor.RecipeImage
import app.theme.ThemeLocals

/**
 * An ingredient row of the expanded list: the ingredient's image (titleFontsize dp square), the
 * amount as caption and the ingredient's title under it; clickable when an action is given.
 */
@Composable
fun RecipeHeader(
    title: String?,
    caption: String,
    titleFontsize: Float,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    clickableAction: (() -> Unit)? = null,
) = Row(
    modifier = if (clickableAction != null) modifier.clickable(onClick = clickableAction) else modifier,
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(12.dp)
) {
    if (imageUrl != null) {
        RecipeImage(
            imageUrl,
            null,
            Modifier.size(titleFontsize.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
    }
    Column {
        Text(caption, color = ThemeLocals.colors.text.primary, style = ThemeLocals.typography.bodyLarge)
        if (title != null) {
            Text(title, color = ThemeLocals.colors.text.secondary, style = ThemeLocals.typography.subtitle)
        }
    }
}

/**
 * How a label chip is drawn: Primary on the accent colour, Secondary outlined.
 */
enum class LabelType { Primary, Secondary }

val Secondary = LabelType.Secondary

/**
 * A small rounded chip with an optional leading icon, as the collapsed ingredient rows show them.
 */
@Composable
fun LabelComponent(
    text: String,
    type: LabelType,
    leadingIcon: (@Composable () -> Unit)? = null,
) = Row(
    modifier = Modifier
        .border(
            1.dp,
            if (type == LabelType.Primary) ThemeLocals.colors.accent.primary else ThemeLocals.colors.border.primary,
            RoundedCornerShape(100)
        )
        .padding(horizontal = 8.dp, vertical = 4.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(4.dp)
) {
    leadingIcon?.invoke()
    Text(text, color = ThemeLocals.colors.text.primary, style = ThemeLocals.typography.labelLarge)
}
