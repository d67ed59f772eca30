/*
 * Builds a collapsing recipe header: a cropped image with a badge, a title, a clamped category
 * text block and a duration row, plus a separate toolbar with favorite and close buttons. Every
 * piece reads one scroll progress State<Float>, where 0 shows the full header and 1 the collapsed
 * one. Progress drives fades, size and padding interpolation, measured height and label trimming.
 * HeaderTitles stacks the image, the title and HeaderImage, and HeaderImage in turn places
 * ExpandableText above DurationRow.
 */
package app.recipe.overview
import app.recipe.overview.ScreenPadding as ContentHorizontalPadding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import app.theme.nonScaledSp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.foundation.LocalIndication as LocalRippleTheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.vectorResource
import app.theme.ThemeLocals
import app.brirodor.ExpandableText
import app.brirodor.RecipeImage
import app.brirodor.RecipeFavoriteButton
import app.brirodor.NoIndication
import app.recipe.overview.HeaderInfo
import app.recipe.overview.Recipe
import dk.mitador.gocook.R
import kotlin.math.roundToInt
import kotlin.text.dropLast

/**
 * Overlays two rows in a Box so that, as progress grows, the description fades in at the start
 * while the subtitle slides toward the end. In the second row, the weights p and 1 - p split the
 * free width around the subtitle, and the timing block stays packed after the trailing spacer.
 * Both rows share the caller's modifier.
 */
@Composable
fun DurationRow(
        headerInfo: HeaderInfo,
        scrollProgress: State<Float>,
        modifier: Modifier = Modifier
) {
    Box {
        // Alpha is read inside the layer block, so at progress 0 the description is fully
        // transparent but still measured and laid out.
        Row(modifier = modifier.graphicsLayer { alpha = scrollProgress.value }) {
            Text(
                text = headerInfo.description,
                color = ThemeLocals.colors.text.primary,
                fontSize = nonScaledSp(ThemeLocals.typography.subtitle.fontSize.value.toInt()),
                style = ThemeLocals.typography.subtitle
            )
            // Compose rejects a weight of zero, so the floor of 0.001 keeps this spacer valid when
            // progress is 0.
            Spacer(modifier = Modifier.weight(scrollProgress.value.coerceAtLeast(0.001f)))
        }
        Row(modifier = modifier) {
            // At progress 0.25 this spacer gets weight 0.25 and the trailing one 0.75, so a
            // quarter of the free width sits before the subtitle. The cap at 1 keeps the weight at
            // most 1.
            Spacer(
                modifier =
                    Modifier.weight(scrollProgress.value.coerceAtLeast(0.001f).coerceAtMost(1f))
            )
            Text(
                text = headerInfo.subtitle,
                modifier = Modifier.padding(end = 12.dp),
                color = ThemeLocals.colors.text.primary,
                fontSize = nonScaledSp(ThemeLocals.typography.subtitle.fontSize.value.toInt()),
                style = ThemeLocals.typography.subtitle
            )
            // At progress 1 this weight falls to the 0.001 floor, so nearly all free width moves
            // to the leading spacer and the subtitle ends up next to the timers.
            Spacer(modifier = Modifier.weight((1 - scrollProgress.value).coerceAtLeast(0.001f)))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(
                        painter = painterResource(id = R.drawable.ic_timer),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp).align(Alignment.CenterVertically),
                        tint = ThemeLocals.colors.icon.muted
                )

                // Both labels are formatted from the same cooking time, so their length difference
                // comes only from the surrounding resource text.
                val cookStartDuration = headerInfo.cookingTime
                val cookStartPreparation =
                    stringResource(id = R.string.recipe_cooking_time_min, cookStartDuration)
                val targetCookDuration =
                    stringResource(id = R.string.recipe_duration_min, cookStartDuration)
                // Shortens the label by up to the length difference as the progress grows
                val cookTrim = cookStartPreparation.length - targetCookDuration.length
                val cookProgress = scrollProgress.value
                // Characters are removed only from the end: with a difference of 10 and progress
                // 0.55, 5.5 truncates to 5 and the last 5 characters go. At full progress the text
                // is the long label cut to the short label's length. The long label must not be
                // shorter than the short one, because dropLast rejects a negative count.
                val animatedCookDuration =
                    cookStartPreparation.dropLast(
                        (cookTrim * cookProgress + (1 - cookProgress) * 0f).toInt()
                    )
                Text(
                    text = animatedCookDuration,
                    color = ThemeLocals.colors.text.primary,
                    fontSize = nonScaledSp(ThemeLocals.typography.subtitle.fontSize.value.toInt()),
                    style = ThemeLocals.typography.subtitle
                )

                // Thin vertical rule, 12dp by 1dp, separating the cooking and working timers.
                Divider(
                    modifier = Modifier.height(12.dp).width(1.dp).align(Alignment.CenterVertically),
                    color = ThemeLocals.colors.icon.muted
                )

                // Working time uses the same trimming scheme as cooking time, with the same length
                // precondition.
                val workDuration = headerInfo.workingTime
                val workStartDuration =
                    stringResource(id = R.string.recipe_work_time_min, workDuration)
                val targetWorkDuration =
                    stringResource(id = R.string.recipe_duration_min, workDuration)
                val workTrim = workStartDuration.length - targetWorkDuration.length
                val workProgress = scrollProgress.value
                val animatedWorkDuration =
                    workStartDuration.dropLast(
                        (workTrim * workProgress + (1 - workProgress) * 0f).toInt()
                    )
                Text(
                    text = animatedWorkDuration,
                    color = ThemeLocals.colors.text.primary,
                    fontSize = nonScaledSp(ThemeLocals.typography.subtitle.fontSize.value.toInt()),
                    style = ThemeLocals.typography.subtitle
                )
            }
        }
    }
}

/**
 * Stacks the full-width image, the title and the collapsible details. The title shrinks from
 * headlineLarge to headlineSmall with progress.
 */
@Composable
fun HeaderTitles(
        headerInfo: HeaderInfo,
        imageScrollProgress: State<Float>,
        modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth().pointerInput(Unit) {}) {
        Box {
            // Aspect ratio 1.44 fixes the image height at the width divided by 1.44, and Crop
            // fills that box.
            RecipeImage(
                    headerInfo.media,
                    null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.44f),
                    contentScale = ContentScale.Crop
            )

            // The outer padding insets the badge 12dp from the image's end and bottom edges. The
            // background is drawn next, and the inner padding spaces the text inside the badge.
            Text(
                    text = headerInfo.description,
                    color = ThemeLocals.colors.text.onAccent,
                    style = ThemeLocals.typography.bodyLarge,
                    modifier =
                        Modifier.padding(end = 12.dp, bottom = 12.dp)
                            .background(
                                ThemeLocals.colors.background.accent,
                                RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                            .align(Alignment.BottomEnd)
            )
        }
        // The status bar top inset is read in pixels and converted to dp with the current density.
        val statusBarHeight =
            with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
        val animatedHeadlineSize =
            lerp(
                ThemeLocals.typography.headlineLarge.fontSize,
                ThemeLocals.typography.headlineSmall.fontSize,
                imageScrollProgress.value
            )
        // Top padding moves from 8dp toward the status bar height. With a 24dp status bar at
        // progress 0.5, lerp gives 16dp, so the collapsed title clears the status bar.
        Text(
                text = headerInfo.title,
                modifier =
                    Modifier.fillMaxWidth()
                        .background(ThemeLocals.colors.background.surface)
                        .padding(horizontal = ContentHorizontalPadding)
                        .padding(top = lerp(8.dp, statusBarHeight, imageScrollProgress.value)),
                color = ThemeLocals.colors.text.primary,
                fontSize = animatedHeadlineSize,
                style = ThemeLocals.typography.headlineLarge
            )

        HeaderImage(headerInfo = headerInfo, scrollProgress = imageScrollProgress)
    }
}

/**
 * Draws no image. It is a surface column whose bottom corners round from 16dp at progress 0 to
 * square at progress 1, holding the category text and the duration row.
 */
@Composable
fun HeaderImage(
        headerInfo: HeaderInfo,
        scrollProgress: State<Float>,
        modifier: Modifier = Modifier
) {
    val bottomCornerRadius = lerp(16.dp, 0.dp, scrollProgress.value)
    Column(
            modifier =
                modifier.fillMaxWidth()
                    .background(
                        ThemeLocals.colors.background.surface,
                        RoundedCornerShape(
                            bottomEnd = bottomCornerRadius,
                            bottomStart = bottomCornerRadius
                        )
                    )
                    .padding(horizontal = ContentHorizontalPadding)
                    .padding(bottom = 16.dp)
    ) {
        // The category text fades out as progress grows. clipToBounds stops content past the
        // reduced height from drawing outside its box.
        ExpandableText(
                headerInfo.category,
                3,
                Modifier.fillMaxWidth()
                    .graphicsLayer { alpha = 1 - scrollProgress.value }
                    .clipToBounds()
                    .layout { measureable, constraints ->
                        val placeable = measureable.measure(constraints)
                        // Shrinks the measured height as the progress grows
                        val height = (1 - scrollProgress.value) * placeable.height
                        // The reported height scales with 1 - progress: a 120px measured block at
                        // progress 0.25 reports 90px, and at progress 1 it reports 0, so the
                        // duration row moves up.
                        layout(placeable.width, height.roundToInt()) {
                            // Placed at the top-left, so the reduced height clips away the bottom
                            // of the text first.
                            placeable.placeRelative(0, 0)
                        }
                    }
        )
        // Receives this composable's own modifier with extra padding, so it carries any modifier
        // the caller passed to HeaderImage as well.
        DurationRow(
                headerInfo = headerInfo,
                scrollProgress = scrollProgress,
                modifier = modifier.padding(top = 12.dp).fillMaxWidth()
        )
    }
}

/**
 * The toolbar row shrinks from 40dp to 24dp with progress, with the favorite and close buttons
 * pushed to opposite ends.
 */
@Composable
fun RecipeToolbar(
        modifier: Modifier = Modifier,
        recipe: Recipe,
        scrollProgress: State<Float>,
        onCloseClick: () -> Unit,
        onFavoriteClick: (String, String, Boolean) -> Unit
) {
    Row(
            modifier =
                modifier.fillMaxWidth()
                    .height(lerp(40.dp, 24.dp, scrollProgress.value))
                    .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Both buttons are composed with NoIndication supplied through the LocalRippleTheme alias
        // of LocalIndication.
        CompositionLocalProvider(LocalRippleTheme provides NoIndication) {
            // Reports not favorite until the first value is collected.
            val isFavorite = recipe.isFavorite.collectAsState(initial = false)
            // The button is a square sized to the row height, so it shrinks with the toolbar. It
            // fades out with progress and is disabled only once progress reaches 1.
            RecipeFavoriteButton(
                    modifier =
                        Modifier.graphicsLayer { alpha = 1 - scrollProgress.value }
                            .fillMaxHeight()
                            .aspectRatio(1f, matchHeightConstraintsFirst = true),
                    recipeId = recipe.id,
                    recipeName = recipe.headerInfo.title,
                    isFavorite = isFavorite.value,
                    enabled = scrollProgress.value < 1f,
                    onFavoriteClick = onFavoriteClick
            )

            // Click handling is left entirely to the caller through onCloseClick.
            IconButton(
                    onClick = onCloseClick,
                    modifier = Modifier.pointerInput(Unit) {}
            ) {
                Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_menu),
                        contentDescription = "Close",
                        tint = ThemeLocals.colors.text.primary
                )
            }
        }
    }
}
