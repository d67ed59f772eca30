/*
 * Renders recipe cards for a horizontal carousel, each with an animated favorite toggle.
 * RecipeList lays out a LazyRow of RecipeCard items sized from the screen width. Each card shows
 * the image, title, subtitle and duration, and hosts a RecipeFavoriteButton in its top-end corner.
 * Card taps report the recipe id upward. Favorite taps flip a local state, report (id, name, new
 * value) through onFavoriteClick, play a shrink-and-bounce scale animation and notify value
 * listeners. Every button instance shares the three animation specs declared at the top.
 */
package app.brirodor
import app.brirodor.RecipeImage as RemoteImage

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.AppText
import ui.effect.DefaultStateHolder.defaultPolicy as LocalValueListener
import app.theme.AppTheme
import kotlinx.coroutines.launch

// Animation specs used by the favorite button
val favoriteTweenSpec = tween<Float>(durationMillis = 300, delayMillis = 100, easing = FastOutSlowInEasing)

/**
 * The low damping ratio (0.3) makes this spring overshoot its 1.2 target before settling, which
 * produces the bounce after the shrink.
 */
val favoriteBounceSpring = spring<Float>(
    dampingRatio = 0.3f,
    stiffness = 600f
)

/**
 * Used for the final settle back to 1; its higher damping (0.4) and lower stiffness make it softer
 * and slower than the bounce.
 */
val favoriteReleaseSpring = spring<Float>(
    dampingRatio = 0.4f,
    stiffness = 320f
)

@Composable
fun RecipeFavoriteButton(
    modifier: Modifier = Modifier,
    recipeId: String,
    recipeName: String,
    isFavorite: Boolean,
    enabled: Boolean,
    onFavoriteClick: (String, String, Boolean) -> Unit,
    onValueChanged: ((Boolean) -> Unit)? = null,
) {
    // Read from the composition local, so whatever listener an ancestor provides is told of each
    // toggle alongside the optional parameter callback.
    val providedValue = LocalValueListener.current
    // Calls the optional parameter callback first, then the provided listener; both receive the
    // new favorite value.
    val valueListener = { value: Boolean ->
        onValueChanged?.invoke(value)
        providedValue.onValueChanged(value)
    }
    // Local copy of the favorite flag, so the icon flips at once on tap. It is keyed on recipeId
    // and isFavorite: when the caller changes either, the state resets to the caller's value.
    // Otherwise the local toggle persists across recompositions.
    var favorite by remember(recipeId, isFavorite) { mutableStateOf(isFavorite) }
    val coroutineScope = rememberCoroutineScope()

    // Separate animation states for the button and for the icon inside it
    val (scaleX, scaleXState) = remember { Animatable(1f).let { it to it.asState() } }
    // Each Animatable is remembered once. asState() exposes its value as state, so reading .value
    // in the modifier chain rescales the button on every animation frame.
    val (scaleY, scaleYState) = remember { Animatable(1f).let { it to it.asState() } }

    // The drawable follows the local favorite state, not isFavorite, so it switches on the tap
    // before the caller reacts.
    val icon = painterResource(
        id = if (favorite) dk.mitador.gocook.R.drawable.ic_heart_full else dk.mitador.gocook.R.drawable.ic_heart
    )
    val tint = AppTheme.colors.icon.accent

    // scaleXState is applied before size, background and shadow, so it scales the whole button.
    // scaleYState comes last, after clickable, so it scales only the painted icon inside that. At
    // the shrink low point both are 0.5, so the icon appears at 0.5 × 0.5 = 0.25 of its size. When
    // enabled is false, clicks do nothing: no toggle, callback or animation.
    Icon(
        painter = icon,
        contentDescription = "Save to favorites",
        modifier = modifier
            .scale(scaleXState.value)
            .size(40.dp)
            .background(
                color = AppTheme.colors.background.secondary,
                shape = RoundedCornerShape(4.dp)
            )
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(4.dp),
                ambientColor = Color(0x3F000000),
                spotColor = Color(0x3F000000)
            )
            .clickable(
                enabled = enabled,
                onClick = {
                    favorite = !favorite
                    onFavoriteClick(recipeId, recipeName, favorite)

                    coroutineScope.launch {
                        // Perform both scaling animations in parallel
                        launch {
                            // animateTo suspends until it finishes, so the three steps in this
                            // coroutine run in order. After a 100 ms delay it shrinks to 0.5 over
                            // 300 ms, then bounces toward 1.2, then settles at 1. A new tap during
                            // this starts another animateTo on the same Animatable, which cancels
                            // this sequence where it stands.
                            scaleX.animateTo(
                                targetValue = 0.5f,
                                animationSpec = favoriteTweenSpec
                            )
                            scaleX.animateTo(
                                targetValue = 1.2f,
                                animationSpec = favoriteBounceSpring
                            )
                            scaleX.animateTo(
                                targetValue = 1f,
                                animationSpec = favoriteReleaseSpring
                            )
                        }

                        // Runs the same sequence on the second Animatable in a sibling coroutine,
                        // so both scales move in step.
                        launch {
                            scaleY.animateTo(
                                targetValue = 0.5f,
                                animationSpec = favoriteTweenSpec
                            )
                            scaleY.animateTo(
                                targetValue = 1.2f,
                                animationSpec = favoriteBounceSpring
                            )
                            scaleY.animateTo(
                                targetValue = 1f,
                                animationSpec = favoriteReleaseSpring
                            )
                        }

                        // launch does not suspend, so this runs right after both child animations
                        // start, not after they finish. It reports the same value already passed
                        // to onFavoriteClick.
                        valueListener(favorite)
                    }
                }
            )
            .scale(scaleYState.value),
        tint = tint,
    )
}

/**
 * Card height follows its width at 1.3:1, and the whole surface is clickable, reporting only the
 * recipe id.
 */
@Composable
fun RecipeCard(
    recipe: Recipe,
    onRecipePressed: (String) -> Unit,
    onFavoriteClick: (String, String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .aspectRatio(1.3f)
            .clickable { onRecipePressed(recipe.id) }
    ) {
        // Stacks the image and the favorite button, so the button overlays the image's top-end
        // corner.
        Box {
            // The image is shorter than the card (ratio 1.64 vs 1.3). For a 340 dp wide card, the
            // card is about 261.5 dp tall and the image about 207.3 dp, leaving about 54 dp below
            // it.
            RemoteImage(
                url = recipe.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(1.64f)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            )

            RecipeFavoriteButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 12.dp),
                recipeId = recipe.id,
                recipeName = recipe.name,
                isFavorite = recipe.isFavorite,
                enabled = true,
                onFavoriteClick = onFavoriteClick
            )
        }

        // Aligned to the bottom of the outer Box, so the text block sits in the gap under the
        // image. Because Box stacks its children, text taller than that gap draws over the image's
        // lower edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(width = 1.dp, color = AppTheme.colors.border.subtle, shape = RectangleShape)
                    .background(color = AppTheme.colors.surface.primary, shape = RectangleShape)
                    .padding(top = 9.dp),
            ) {
                // Long names wrap to at most two lines.
                AppText(
                    text = recipe.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    color = AppTheme.colors.text.primary,
                    maxLines = 2,
                    style = AppTheme.typography.title,
                )

                Row(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(top = 4.dp, bottom = 8.dp),
                ) {
                    Text(
                        text = recipe.subtitle,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = AppTheme.colors.text.secondary,
                        style = AppTheme.typography.caption,
                    )

                    // The weighted spacer takes all remaining width, pushing the timer icon and
                    // duration to the row's end.
                    Spacer(modifier = Modifier.weight(1f, fill = true))

                    Icon(
                        painter = painterResource(id = dk.mitador.gocook.R.drawable.ic_timer),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp)
                            .align(Alignment.CenterVertically),
                        tint = AppTheme.colors.icon.primary,
                    )

                    // recipe.duration is passed as the format argument of the duration string
                    // resource.
                    Text(
                        text = stringResource(
                            id = dk.mitador.gocook.R.string.recipe_duration_min,
                            recipe.duration
                        ),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 4.dp),
                        color = AppTheme.colors.text.secondary,
                        style = AppTheme.typography.caption,
                    )
                }
            }
        }
    }
}

/**
 * Horizontally scrolling row of recipe cards with an optional header; the selection and favorite
 * callbacks are passed straight through to each card.
 */
@Composable
fun RecipeList(
    recipes: List<Recipe>,
    onRecipeSelected: (String) -> Unit,
    onFavoriteClick: (String, String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)?
) {
    Column(modifier = modifier) {
        // Optional header above the row of cards
        if (header != null) {
            header()
            // Gap between the header and the row, added only when a header exists.
            Spacer(modifier = Modifier.height(12.dp))
        }

        val config = LocalConfiguration.current
        // Cards are 85% of the screen width; for example, a 400 dp screen gives 340 dp cards. The
        // value is remembered without keys, so it is computed once from the configuration seen
        // when this first enters composition.
        val screenWidth = remember { config.screenWidthDp * 0.85f }

        // Adds 16 dp of padding at both ends of the row and 12 dp between cards.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keys items by recipe id, so each card's remembered state, such as its local favorite
            // flag, stays with its recipe when the list changes. Ids must be unique, because
            // LazyRow rejects duplicate keys.
            items(
                items = recipes,
                key = { it.id }
            ) { recipe ->
                RecipeCard(
                    recipe = recipe,
                    onRecipePressed = onRecipeSelected,
                    onFavoriteClick = onFavoriteClick,
                    modifier = Modifier.width(screenWidth.dp)
                )
            }
        }
    }
}
