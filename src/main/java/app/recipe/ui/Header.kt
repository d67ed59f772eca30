/*
 * Builds a recipe header: an image carousel of items, with a close button layered in its top
 * corner. ItemHeader stacks a status-bar spacer, ItemCarousel and ClearIconButton in one Box.
 * ItemCarousel drives an accompanist HorizontalPager from the caller's PagerState. It scales and
 * fades each page by its distance from the current one, and overlays previous and next arrows that
 * animate that same state in a coroutine. Because the state is hoisted, the caller sees page
 * changes from swipes and arrow taps alike.
 */
package app.recipe.ui
import app.theme.GoCookColors
import app.theme.ThemeLocals
import app.brirodor.RecipeImage as RemoteImage

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import dk.mitador.gocook.R
import kotlin.math.abs
import kotlinx.coroutines.launch

@Composable
fun ClearIconButton(
    colors: GoCookColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Click handling uses its own interaction source and a ripple indication with zero radius, and
    // the whole icon is the tap target for onClick.
    Icon(
        painter = painterResource(R.drawable.ic_clear),
        contentDescription = null,
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(bounded = false, radius = 0.dp),
            onClick = onClick
        ),
        tint = colors.icons.primary
    )
}

@Composable
fun ItemHeader(
    items: List<ItemDetail>,
    pagerState: PagerState,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) = Box(
    modifier = modifier.fillMaxWidth()
) {
    // Reserves the status-bar height at the top of the Box; the carousel and the close button each
    // add statusBarsPadding themselves, so they also start below the bar.
    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))

    ItemCarousel(
        items = items,
        pagerState = pagerState,
        modifier = Modifier.padding(top = 40.dp, bottom = 24.dp).statusBarsPadding())

    val colors = ThemeLocals.colors
    // Declared after the carousel, so it draws on top of it, pinned to the top-end corner.
    ClearIconButton(
        colors = colors,
        onClick = onCloseClick,
        modifier = Modifier.padding(end = 12.dp).statusBarsPadding().size(40.dp).align(Alignment.TopEnd)
    )
}


@Composable
fun ItemCarousel(
    items: List<ItemDetail>,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) = BoxWithConstraints(modifier.fillMaxWidth()) {
    // Sizes come from the available width. At maxWidth 360dp an item is 144dp, and the 79.2dp side
    // padding lets the neighbours peek in. The vertical padding of (180 - 144) / 2 = 18dp leaves
    // room for the current page at 1.25x scale.
    val itemWidth = maxWidth * 0.4f
    val horizontalPadding = itemWidth * 0.55f
    val coroutineScope = rememberCoroutineScope()

    HorizontalPager(
        count = items.size,
        modifier = Modifier.fillMaxWidth(),
        state = pagerState,
        contentPadding = PaddingValues(
            horizontalPadding,
            (itemWidth * 1.25f - itemWidth) / 2,
            horizontalPadding,
            (itemWidth * 1.25f - itemWidth) / 2,
        )
    ) { page ->
        // Scale up and fully show the current page, shrink and fade its neighbours
        val distance = abs(currentPageOffset + (currentPage - page)).coerceIn(0f, 1f)
        // distance is 0 for the centred page and 1 for a neighbour, so scale runs from 1.25 to 1
        // and alpha from 1 to 0.7. Halfway through a swipe (distance 0.5), a page is at 1.125x and
        // 0.85 alpha.
        val scale = 1f * distance + 1.25f * (1 - distance)
        CarouselItem(
            items[page],
            Modifier
                .size(itemWidth)
                .scale(scale, scale)
                .alpha(0.7f * distance + (1 - distance) * 1f)
        )
    }

    // Remembered once, so it keeps the scope and pager state from the first composition; launching
    // is needed because animateScrollToPage suspends.
    val scrollTo: (Int) -> Unit = remember {
        {
            coroutineScope.launch {
                pagerState.animateScrollToPage(it)
            }
        }
    }
    // The arrows are centred vertically over the pager, inset 16dp from each edge.
    WeightedRow(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .align(Alignment.Center),
        prev = {
            if (pagerState.currentPage != 0) {
                // Shown only away from the first page; the lambda reads currentPage when tapped,
                // not when remembered, so it still targets the right neighbour after swipes.
                val onClick = remember(pagerState) { { scrollTo(pagerState.currentPage - 1) } }
                NavArrowButton(R.drawable.ic_chevron_left, onClick)
            }
        },
        next = {
            if (pagerState.currentPage != pagerState.pageCount - 1) {
                // Mirrors the previous arrow, hidden on the last page.
                val onClick = remember(pagerState) { { scrollTo(pagerState.currentPage + 1) } }
                NavArrowButton(R.drawable.ic_chevron_right, onClick)
            }
        }
    )
}

@Composable
fun CarouselItem(
    item: ItemDetail,
    modifier: Modifier = Modifier
) {
    // Crops the remote image to fill whatever size the caller gives it and rounds its corners to
    // 8dp.
    RemoteImage(
        url = item.image,
        contentDescription = null,
        modifier = modifier.clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun WeightedRow(
    modifier: Modifier = Modifier,
    prev: @Composable () -> Unit,
    next: @Composable () -> Unit
) = Row(modifier = modifier.fillMaxWidth()) {
    prev()
    // The weighted spacer takes all free width, which keeps next at the end even when prev draws
    // nothing.
    Spacer(Modifier.weight(1f))
    next()
}


/**
 * A 32 by 48 dp shadowed, rounded box in the theme's primary background with the icon centred; the
 * whole box takes the click.
 */
@Composable
fun NavArrowButton(
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = Box(
    modifier = modifier
        .size(32.dp, 48.dp)
        .shadow(16.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(ThemeLocals.colors.backgrounds.primary)
        .clickable(onClick = onClick),
    contentAlignment = Alignment.Center
) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        tint = ThemeLocals.colors.icons.primary
    )
}
