/*
 * Renders an ingredient's detail view in Compose. It shows a header with rounded bottom corners
 * holding the name and description. Only when the shelf-life list is non-empty, it then shows a
 * two-column grid of shelf-life cells, a divider and optional storage text. IngredientDetailItem
 * reads the ItemDetail fields and passes them to DetailTextPair, IngredientSection and
 * StorageInfo, and IngredientSection draws one DetailValueCell per entry. Colors and text styles
 * are read from ThemeLocals on each composition, and the only remembered state is the row split in
 * IngredientSection.
 */
package app.recipe.ui
import app.theme.getColors
import app.theme.getTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.recipe.overview.ScreenPadding
import app.theme.ThemeLocals
import dk.mitador.gocook.R

@Composable
fun IngredientDetailItem(itemDetail: ItemDetail, modifier: Modifier = Modifier) {
    val colors = ThemeLocals.getColors()

    // The fields are read into locals once, so both shelfLife checks below test the same list.
    val title = itemDetail.name
    val description = itemDetail.description
    val shelfLife = itemDetail.shelfLife
    val storage = itemDetail.storageDetails

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Background is applied before padding, so the colored area includes the 24.dp vertical
        // and ScreenPadding horizontal insets, and the text sits inside it.
        DetailTextPair(
            title,
            description,
            modifier = Modifier
                .background(colors.surface.header, RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
                .padding(
                    horizontal = ScreenPadding,
                    vertical = 24.dp,
                ),
        )
        Spacer(Modifier.height(32.dp))
        Column(
            modifier = Modifier.padding(horizontal = ScreenPadding),
        ) {
            // Storage text is nested inside this check, so an ingredient with storage but no
            // shelf-life entries shows neither the storage text nor the divider.
            if (shelfLife.isNotEmpty()) {
                IngredientSection(
                    title = stringResource(R.string.ingredient_info_shelf_life),
                    items = itemDetail.shelfLife,
                )
                Divider(
                    modifier = Modifier.padding(top = 32.dp, bottom = 40.dp),
                    color = colors.border.divider,
                )
                if (storage != null) {
                    StorageInfo(
                        storage = storage,
                    )
                }
            }
        }
        // Matches the check above, so the bottom gap is added only when the shelf-life block was
        // drawn; otherwise only the 32.dp spacer after the header remains.
        if (shelfLife.isNotEmpty()) {
            Spacer(Modifier.height(32.dp))
        }
    }
}

@Composable
fun DetailTextPair(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
) {
    val colors = ThemeLocals.getColors()

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier,
    ) {
        Text(
            text = title,
            color = colors.text.header,
            style = ThemeLocals.getTypography().headlineLarge,
        )
        // The description uses the header text color, like the title, because both sit on the
        // header surface.
        Text(
            text = text,
            color = colors.text.header,
            style = ThemeLocals.getTypography().bodyLarge,
        )
    }
}

@Composable
fun IngredientSection(
    title: String,
    items: List<ShelfLife>,
    modifier: Modifier = Modifier,
) {
    val colors = ThemeLocals.getColors()

    Column(verticalArrangement = Arrangement.Top, modifier = modifier) {
        Text(
            text = title,
            color = colors.text.body,
            style = ThemeLocals.getTypography().displaySmall,
        )
        Spacer(Modifier.height(16.dp))

        // Two items per row; an odd last row leaves its second cell empty
        val rows = remember(items) { items.chunked(2) }

        // spacedBy adds 16.dp only between rows, with none before the first row or after the last.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Every row draws two weighted cells, even for a one-item chunk. For example, five
            // items give chunks of 2, 2 and 1, and the third row's second Box stays empty, so its
            // lone cell keeps half width instead of stretching.
            rows.forEach { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    (0 until 2).forEach { index ->
                        val item = row.getOrNull(index)
                        // weight(1f) on both cells splits the row width equally after the 24.dp
                        // gap.
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            if (item != null) {
                                DetailValueCell(
                                    text = item.text,
                                    imageRes = item.imageRes,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun DetailValueCell(
    text: String,
    imageRes: Int?,
    modifier: Modifier = Modifier,
) {
    val colors = ThemeLocals.getColors()

    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, with at least
    // 40.dp. This lets the placeholder's fillMaxHeight match the text height instead of growing
    // without bound.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.heightIn(min = 40.dp).height(IntrinsicSize.Min)
    ) {
        // The weight gives the text the width left after the spacer and image, so long text wraps
        // rather than pushing the image out.
        Text(
            text = text,
            color = colors.text.body,
            style = ThemeLocals.getTypography().caption,
            modifier = Modifier.weight(1f),
        )
        Spacer(Modifier.width(8.dp))
        if (imageRes != null) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
            )
        } else {
            // Placeholder when no image is available
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .width(58.dp)
                    .fillMaxHeight()
                    .background(Color.Gray),
            )
        }
    }
}

@Composable
fun StorageInfo(
    storage: String,
    modifier: Modifier = Modifier,
) {
    val colors = ThemeLocals.getColors()

    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.ingredient_info_storage),
            color = colors.text.body,
            style = ThemeLocals.getTypography().displaySmall,
        )
        Spacer(Modifier.height(8.dp))
        // The storage value is shown as given, below a localized heading, with 8.dp between them.
        Text(
            text = storage,
            color = colors.text.body,
            style = ThemeLocals.getTypography().bodyLarge,
        )
    }
}
