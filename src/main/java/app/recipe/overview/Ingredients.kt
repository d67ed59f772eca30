/*
 * Renders a recipe's ingredients in Compose: a title row with a share icon, a portions line, and a
 * card that switches between a collapsed and an expanded view. IngredientsSection keeps the
 * expanded flag in remembered state. SeeMoreButton reports the flipped value back through
 * onExpandedChange. When expanded, IngredientGroupList shows every group through IngredientGroup,
 * whose rows call onIngredientClick. When collapsed, IngredientRowList shows each group through
 * IngredientsRow as a fixed row of image chips whose right edge fades out. Sample groups are built
 * at the end of the file.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.recipe.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brirodor.Ingredient as IngredientAmount
import app.brirodor.IngredientGroup
import app.theme.ThemeLocals
import dk.mitador.gocook.R

/**
 * Lays out one group as a header followed by one RecipeHeader per ingredient, spaced 12dp apart.
 */
@Composable
fun IngredientGroup(
    ingredientGroup: IngredientGroup,
    onIngredientClick: (String?) -> Unit,
    modifier: Modifier = Modifier
) = Column(modifier = modifier) {
    // A null header still renders as an empty Text, so the 12dp spacer below keeps its place.
    Text(
        text = ingredientGroup.header ?: "",
        color = ThemeLocals.colors.text.primary,
        style = ThemeLocals.typography.displaySmall
    )
    Spacer(Modifier.height(12.dp))

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A row only gets a click action when its ingredientId is neither null nor blank. An id of
        // "" or "  " gives null, which leaves the row inert. An id of "abc" makes a tap call
        // onIngredientClick("abc").
        ingredientGroup.ingredientAmounts.forEach { ingredientAmount ->
            RecipeHeader(
                title = ingredientAmount.name,
                caption = ingredientAmount.amount,
                titleFontsize = 64f,
                modifier = Modifier.fillMaxWidth(),
                imageUrl = ingredientAmount.imageUrl,
                clickableAction = if (!ingredientAmount.ingredientId.isNullOrBlank())
                    ({ onIngredientClick.invoke(ingredientAmount.ingredientId) })
                else null
            )
        }
    }
}

@Composable
fun IngredientsRow(
    ingredientGroup: IngredientGroup,
    modifier: Modifier = Modifier
) = Column(modifier) {
    Text(
        text = ingredientGroup.header ?: "",
        color = ThemeLocals.colors.text.primary,
        style = ThemeLocals.typography.displaySmall
    )
    Spacer(Modifier.height(8.dp))

    // Keyed on the group, so the filter runs again only when a different (non-equal) group is
    // passed. Ingredients without an imageUrl never appear in the collapsed row.
    val ingredientsWithImages = remember(ingredientGroup) {
        ingredientGroup.ingredientAmounts.filter { it.imageUrl != null }
    }

    // Remembered so the gradient is only built once
    val fadeEdge = remember {
        // The colour stops keep content opaque up to 95% of the width and fully transparent at
        // 100%. An infinite end x resolves to the drawn width, so the gradient runs horizontally
        // across the whole row.
        Brush.linearGradient(
            0.95f to Color.White,
            1.0f to Color.Transparent,
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, 0f)
        )
    }
    // Scrolling is disabled, so chips past the visible width are cut off and cannot be reached.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .drawWithCache {
                onDrawWithContent {
                    drawContent()
                    // DstIn keeps the already drawn chips only where the brush is opaque. It must
                    // come after drawContent, or there would be nothing to mask.
                    drawRect(fadeEdge, blendMode = BlendMode.DstIn)
                }
            },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        userScrollEnabled = false
    ) {
        // A null name becomes an empty label, while the leading image still shows.
        items(ingredientsWithImages) { ingredientAmount ->
            LabelComponent(
                text = ingredientAmount.name ?: "",
                type = Secondary,
                leadingIcon = {
                    coil.compose.AsyncImage(
                        model = ingredientAmount.imageUrl,
                        modifier = Modifier.size(16.dp).clip(CircleShape),
                        contentScale = ContentScale.Crop,
                        contentDescription = null /* needs content description */
                    )
                }
            )
        }
    }
}

/**
 * Title row, portions text and the collapsible ingredients card, with the expanded flag owned
 * here.
 */
@Composable
fun IngredientsSection(
    portions: String,
    ingredientGroups: List<IngredientGroup>,
    onShareClicked: (List<IngredientGroup>) -> Unit,
    onIngredientClick: (String?) -> Unit,
    modifier: Modifier = Modifier
) = Column(modifier) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.recipe_overview_all_ingredients),
            color = ThemeLocals.colors.text.primary,
            style = ThemeLocals.typography.headlineLarge
        )

        // With a null indication, tapping the share icon shows no ripple, and the callback
        // receives the full ingredientGroups list.
        val interactionSource = remember { MutableInteractionSource() }
        Icon(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onShareClicked.invoke(ingredientGroups) },
            painter = painterResource(R.drawable.ic_share),
            contentDescription = null,
            tint = ThemeLocals.colors.accent.primary
        )
    }
    Text(
        text = portions,
        color = ThemeLocals.colors.text.primary,
        style = ThemeLocals.typography.subtitle
    )

    Spacer(Modifier.height(16.dp))
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = ThemeLocals.colors.surface.secondary,
        shape = RoundedCornerShape(8.dp),
        shadowElevation = 8.dp
    ) {
        Box(Modifier.padding(vertical = 12.dp)) {
            // Starts collapsed. Plain remember keeps the flag across recompositions, but it resets
            // to false whenever this part leaves composition.
            var visibleState = remember { mutableStateOf(false) }

            // Qualified so the ColumnScope overload is not picked up from the outer Column
            androidx.compose.animation.AnimatedVisibility(visible = visibleState.value) {
                // When collapsing, the row list below appears at once while this list is still
                // animating out, and both share the Box during that exit.
                IngredientGroupList(ingredientGroups, onIngredientClick)
            }
            // Collapsed, the groups show as rows of ingredient chips instead.
            if (!visibleState.value) {
                IngredientRowList(ingredientGroups)
            }

            // Aligned to the Box's top end, so it overlaps the content's top right corner rather
            // than taking its own line.
            SeeMoreButton(
                expanded = visibleState.value,
                onExpandedChange = { visibleState.value = it },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 12.dp),
            )
        }
    }
}

/**
 * Stacks every group in its expanded form, 24dp apart.
 */
@Composable
fun IngredientGroupList(
    list: List<IngredientGroup>,
    onIngredientClick: (String?) -> Unit,
    modifier: Modifier = Modifier
) = Column(modifier, verticalArrangement = Arrangement.spacedBy(24.dp)) {
    list.forEach { ingredientGroup ->
        IngredientGroup(ingredientGroup, onIngredientClick)
    }
}

/**
 * Stacks every group in its collapsed chip-row form, 16dp apart.
 */
@Composable
fun IngredientRowList(
    list: List<IngredientGroup>,
    modifier: Modifier = Modifier
) = Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
    list.forEach { ingredientGroup ->
        IngredientsRow(ingredientGroup)
    }
}

@Composable
fun SeeMoreButton(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier.clickable {
        // Only the negated value is reported, and the parent decides whether to store it. If the
        // parent ignores it, the button stays as it was.
        onExpandedChange.invoke(!expanded)
    },
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
) {
    // Expanded shows the "see fewer" text with an up chevron. Collapsed shows "see all" with a
    // down chevron.
    val (textRes, icon) = if (expanded) {
        R.string.recipe_overview_see_fewer_ingredients to R.drawable.ic_chevron_up
    } else {
        R.string.recipe_overview_see_all_ingredients to R.drawable.ic_chevron_down
    }

    Text(
        text = stringResource(textRes),
        color = ThemeLocals.colors.text.primary,
        style = ThemeLocals.typography.subtitle
    )

    // Turning off minimum touch target enforcement stops the IconButton from being padded to the
    // minimum interactive size, which keeps the row compact.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Taps on the icon are handled here instead of by the Row's clickable. Both paths flip the
        // same flag.
        IconButton(
            onClick = { onExpandedChange.invoke(!expanded) }
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null
            )
        }
    }
}

private const val SAMPLE_INGREDIENT_COUNT = 4
private const val SAMPLE_GROUP_COUNT = 3
/**
 * Builds 3 groups named "Salsa", each with 4 identical entries. Their blank id makes them
 * unclickable in IngredientGroup, and their null imageUrl filters all of them out of
 * IngredientsRow.
 */
private val sampleIngredientGroups = List(SAMPLE_GROUP_COUNT) { n ->
    val ingredientAmounts = List(SAMPLE_INGREDIENT_COUNT) { m ->
        IngredientAmount(ingredientId = "", name = "Tomato", amount = "12tbsp tomatoes", imageUrl = null)
    }

    IngredientGroup("Salsa", ingredientAmounts)
}
