/*
 * Builds the recipes landing screen in Compose. RecipesLandingScreen collects the view model's
 * flows and passes plain values and navigation callbacks to RecipesLandingContent. That composable
 * lays out a lazy list whose first item is the hero header, followed by recipe and video sections.
 * One scroll progress value, derived from the list state and the header height, drives the
 * floating section header's position, width, colors and icon size, and the search bar's fade and
 * removal. HeaderScrollEffect snaps a half-collapsed header to either end, and the status bar
 * color is set while the content is composed and reset on disposal.
 */
package app.moderation
import app.moderation.HeroHighlightSection as HeroHighlightHeader

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.brirodor.outlinedButton as ActionButton
import app.brirodor.RecipeInfo
import app.brirodor.RecipeList as RecipeRow
import app.brirodor.SearchBar
import app.brirodor.VideoInfo
import app.text.displayText
import app.theme.AppTheme
import app.theme.StatusBarColor
import app.moderation2.VideoSection as VideoRow
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.recipes.landing.RecipesLandingViewModel
import kotlinx.coroutines.launch

/**
 * Maps each user action to a navigation route or a view model call, so RecipesLandingContent never
 * touches the view model or NavController.
 */
@Composable
fun RecipesLandingScreen(
    viewModel: RecipesLandingViewModel,
    navController: NavController
) {
    // Each collectAsState subscribes for as long as this composable stays composed, and a new
    // value from any of these flows recomposes the screen.
    val recipesContent by viewModel.featuredRecipes.collectAsState()
    val videosContent by viewModel.videoSections.collectAsState()
    val favoriteRecipes by viewModel.savedRecipes.collectAsState()
    val favoriteRecipesVisible by viewModel.hasFavoritesState.collectAsState()
    val heroHighlight by viewModel.dailyItem.collectAsState()

    // Both content objects are split into a highlight section and a list of further sections,
    // matching the parameters of RecipesLandingContent.
    val recipeHighlights = recipesContent.highlights
    val recipeSections = recipesContent.sections
    val videoHighlights = videosContent.highlights
    val videoSections = videosContent.sections

    // The hero play lambda reads the delegated heroHighlight state when it is clicked, so it
    // navigates with the id current at click time.
    RecipesLandingContent(
        heroHighlight = heroHighlight,
        recipeHighlights = recipeHighlights,
        recipeFocus = recipeSections,
        videoHighlights = videoHighlights,
        videoFocus = videoSections,
        favoriteRecipes = favoriteRecipes,
        favoriteRecipesFlag = favoriteRecipesVisible,
        onRecipeSelected = { recipeId ->
            navController.navigate("recipe/$recipeId")
        },
        onPlayHeroVideoClick = {
            navController.navigate("school/${heroHighlight.id}")
        },
        onFavoriteClick = { recipeId, name, isFavorite ->
            viewModel.viewModelScope.launch {
                // Launched in viewModelScope rather than a composition scope, so the update is not
                // cancelled when this screen leaves composition, only when the view model is
                // cleared.
                setFavoriteCoroutine(viewModel, recipeId, name, isFavorite)
            }
        },
        onGoToFavorites = {
            navController.navigate("myPage/favorites")
        },
        onVideoSelected = { videoId ->
            navController.navigate("school/$videoId")
        },
        onAllRecipes = {
            navController.navigate("recipeCategoryMain")
        },
        onSearch = {
            navController.navigate("contextSearch/RECIPE")
        }
    )
}

/**
 * Takes all data and callbacks as parameters. The OptIn is needed for
 * LocalOverscrollConfiguration, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RecipesLandingContent(
    heroHighlight: HeroHighlight,
    recipeHighlights: ModeratedContentSection<RecipeInfo>,
    recipeFocus: List<ModeratedContentSection<RecipeInfo>>,
    videoHighlights: ModeratedContentSection<VideoInfo>,
    videoFocus: List<ModeratedContentSection<VideoInfo>>,
    favoriteRecipes: List<RecipeInfo>,
    favoriteRecipesFlag: Boolean,
    onRecipeSelected: (String) -> Unit,
    onPlayHeroVideoClick: () -> Unit,
    onFavoriteClick: (String, String, Boolean) -> Unit,
    onGoToFavorites: () -> Unit,
    onVideoSelected: (String) -> Unit,
    onAllRecipes: () -> Unit,
    onSearch: () -> Unit
) {
    // Plain remember keeps the scroll position across recompositions. It is lost when this
    // composable leaves composition.
    val listState = remember { LazyListState() }
    val density = LocalDensity.current

    val systemUiController = rememberSystemUiController()
    // Keyed on the controller, so the color is set once on entry and restored to transparent when
    // the effect is disposed or the controller changes.
    DisposableEffect(systemUiController) {
        systemUiController.setStatusBarColor(StatusBarColor)
        onDispose {
            systemUiController.setStatusBarColor(Color.Transparent)
        }
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 8.dp)
    ) {
        // The header height scales with the available width. For example, 400dp wide gives a 272dp
        // header.
        val headerHeight = maxWidth * 0.68f

        // 0 while the header is fully shown, 1 once it has been scrolled away
        val scrollProgress = remember(headerHeight, density) {
            // derivedStateOf notifies readers only when the computed fraction changes. With a
            // 544px header, an offset of 272px in item 0 gives 0.5, and any later first item gives
            // 1.
            derivedStateOf {
                val headerHeightPx = with(density) { headerHeight.toPx() }
                if (listState.firstVisibleItemIndex > 0) {
                    1f
                } else {
                    (listState.firstVisibleItemScrollOffset / headerHeightPx).coerceIn(0f, 1f)
                }
            }
        }
        // Derived separately so the composition only changes when progress crosses 1, not on every
        // scroll frame.
        val isSearchHidden = remember(scrollProgress) {
            derivedStateOf { scrollProgress.value >= 1f }
        }

        // Providing null turns off overscroll effects for the list, so pulling past the top does
        // not stretch the header.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize()
            ) {
                // The header must stay item 0, because scrollProgress and HeaderScrollEffect both
                // measure collapse from the scroll offset of index 0.
                item {
                    HeroHighlightHeader(
                        heroHighlight,
                        onPlayHeroVideoClick,
                        Modifier
                            .fillMaxWidth()
                            .height(headerHeight)
                    )
                }
                item {
                    RecipeSection(recipeHighlights, onRecipeSelected, onFavoriteClick)
                }
                // Skipped entirely when the flag is false; the list's content then has one item
                // fewer.
                if (favoriteRecipesFlag) {
                    item {
                        RecipeCarousel(favoriteRecipes, onRecipeSelected, onFavoriteClick, onGoToFavorites)
                    }
                }
                item {
                    RecipeSections(recipeFocus, onRecipeSelected, onFavoriteClick)
                }
                item {
                    VideoList(videoHighlights, videoFocus, onVideoSelected)
                }
            }
            // Emits no UI; it only runs the snapping effect against the same list state and header
            // height.
            HeaderScrollEffect(listState, headerHeight)
        }

        // Status bar top inset in pixels, used as the collapsed resting position of the section
        // header.
        val statusBarTop = WindowInsets.statusBars.getTop(density)

        // Declared after the list inside the box, so it draws on top of it. Progress is passed as
        // a lambda, so the layout and draw blocks inside SectionHeader read it in their own
        // phases.
        SectionHeader(
            text = stringResource(R.string.recipe_all_recipes),
            icon = R.drawable.ic_arrow_right,
            onClick = onAllRecipes,
            headerScrollProgress = { scrollProgress.value },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 16.dp)
                .padding(vertical = 24.dp)
                .offset {
                    // Moves from below the header up to the status bar while collapsing
                    val expandedOffset = with(density) { headerHeight.toPx() }
                    // Linear blend between the expanded and collapsed positions. With a 544px
                    // header, a 48px status bar and progress 0.5, the y offset is 272 + 24 =
                    // 296px.
                    val progress = scrollProgress.value
                    IntOffset(0, ((1 - progress) * expandedOffset + progress * statusBarTop).toInt())
                }
        )

        // The search bar is removed from composition only once progress reaches 1. Before that it
        // stays and fades.
        if (!isSearchHidden.value) {
            SearchBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .graphicsLayer {
                        // Alpha is set in the graphics layer, so the fade needs no recomposition.
                        // Progress 0.25 gives alpha 0.75.
                        alpha = 1f - scrollProgress.value
                    },
                onSearch = onSearch
            )
        }
    }
}

/**
 * Morphs from a wide outlined button into a filled pill with an icon as headerScrollProgress goes
 * from 0 to 1. Callers should keep the value within that range.
 */
@Composable
fun SectionHeader(
    text: String,
    icon: Int?,
    onClick: () -> Unit,
    headerScrollProgress: () -> Float,
    modifier: Modifier = Modifier
) {
    // The border uses the same accent as the fill, and the container stays transparent, so the
    // drawBehind fill is the only visible background.
    val backgroundColor = AppTheme.colors.accent.primary
    val border = BorderStroke(2.dp, AppTheme.colors.accent.primary)
    val containerColor = Color.Transparent

    ActionButton(
        onClick,
        modifier
            .layout { measurable, constraints ->
                val maxWidth = constraints.maxWidth
                // With maxWidth 1000px and progress 0.3, the minimum width becomes 700px. At
                // progress 1 the button wraps its content, and maxWidth is kept from the incoming
                // constraints.
                val progress = headerScrollProgress()
                // Minimum width shrinks from the full width to 0 as the header collapses
                val placeable = measurable.measure(
                    constraints.copy(minWidth = (0 * progress + (1 - progress) * maxWidth).toInt())
                )
                // The layout takes the measured size exactly. placeRelative mirrors the position
                // in right-to-left layouts.
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            }
            .drawBehind {
                // The fill fades in from transparent. A corner radius of half the height gives
                // fully rounded ends at any width.
                val color = lerp(Color.Transparent, backgroundColor, headerScrollProgress())
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(size.height / 2, size.height / 2)
                )
            },
        border,
        containerColor
    ) {
        // Read during composition, so the text color follows progress through recomposition rather
        // than only through redraws.
        val textColor = lerp(
            AppTheme.colors.text.secondary,
            AppTheme.colors.text.primary,
            headerScrollProgress()
        )
        Text(
            text = displayText(text),
            modifier = Modifier.padding(start = 6.dp, end = 6.dp),
            color = textColor,
            style = AppTheme.typography.button
        )
        if (icon != null) {
            // At progress 0 the icon and its padding take no space, so the expanded button shows
            // only text. Both reach 16dp and 6dp at progress 1.
            val iconSize = lerp(0.dp, 16.dp, headerScrollProgress())
            val iconEndPadding = lerp(0.dp, 6.dp, headerScrollProgress())
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = iconEndPadding)
                    .size(iconSize),
                tint = AppTheme.colors.icon.primary
            )
        }
    }
}

@Composable
fun RecipeCarousel(
    list: List<RecipeInfo>,
    onRecipeClick: (String) -> Unit,
    onFavoriteClick: (String, String, Boolean) -> Unit,
    onGoToFavorites: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on onGoToFavorites, so the same lambda instance is reused until the callback changes.
    val goToFavoritesButton = remember<@Composable RowScope.() -> Unit>(onGoToFavorites) {
        {
            TextButton(onClick = onGoToFavorites) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null
                )
            }
        }
    }

    RecipeRow(
        list,
        onRecipeClick,
        onFavoriteClick,
        modifier,
        header = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The header shows the number of favorites, and the weight pushes the arrow button
                // to the far end.
                Text(
                    text = list.size.toString(),
                    modifier = Modifier.weight(1f)
                )
                goToFavoritesButton()
            }
        }
    )
}

@Composable
fun RecipeSections(
    list: List<ModeratedContentSection<RecipeInfo>>,
    onRecipeClick: (String) -> Unit,
    onFavoriteClick: (String, String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(34.dp)
    ) {
        // One row per section, 34dp apart. A section with a null title gets no header.
        for (section in list) {
            RecipeRow(
                section.items,
                onRecipeClick,
                onFavoriteClick,
                header = if (section.title != null) {
                    { Text(text = section.title.orEmpty()) }
                } else {
                    null
                }
            )
        }
    }
}

@Composable
fun RecipeSection(
    section: ModeratedContentSection<RecipeInfo>,
    onRecipeClick: (String) -> Unit,
    onFavoriteClick: (String, String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Renders a single section with the same column, spacing and header rule as RecipeSections.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(34.dp)
    ) {
        RecipeRow(
            section.items,
            onRecipeClick,
            onFavoriteClick,
            header = if (section.title != null) {
                { Text(text = section.title.orEmpty()) }
            } else {
                null
            }
        )
    }
}

@Composable
fun HeaderScrollEffect(
    scrollState: LazyListState,
    maxOffset: Dp
) {
    val density = LocalDensity.current

    // Keys restart the collector when the list state, header height or density change, so
    // maxOffsetPx always matches the current header.
    LaunchedEffect(scrollState, maxOffset, density) {
        val maxOffsetPx = with(density) { maxOffset.toPx() }
        // snapshotFlow emits whenever isScrollInProgress changes, so the check runs at the start
        // and at the end of each scroll.
        snapshotFlow { scrollState.isScrollInProgress }.collect { scrolling ->
            val offset = scrollState.firstVisibleItemScrollOffset
            // Snaps a partly collapsed header to its nearest end once scrolling stops
            if (!scrolling && scrollState.firstVisibleItemIndex == 0 && offset > 0 && offset < maxOffsetPx) {
                // Rounds to the nearer end: with maxOffsetPx 544, an offset of 200 snaps back to 0
                // (expanded) and 300 snaps to 544 (collapsed). The snap animation toggles
                // scrolling again, but it lands at offset 0 or the full header height, so the
                // range check stops it from retriggering.
                val target = if (offset < maxOffsetPx / 2) 0 else maxOffsetPx.toInt()
                scrollState.animateScrollToItem(0, target)
            }
        }
    }
}

@Composable
fun VideoList(
    highlights: ModeratedContentSection<VideoInfo>,
    list: List<ModeratedContentSection<VideoInfo>>,
    onVideoSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(34.dp)
    ) {
        // The highlight row always comes first, then one row per section, all 34dp apart. Titles
        // are passed on unchanged, including null.
        VideoRow(highlights.title, highlights.items, onVideoSelected)
        for (section in list) {
            VideoRow(section.title, section.items, onVideoSelected)
        }
    }
}
