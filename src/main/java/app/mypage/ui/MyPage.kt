/*
 * Builds the my page screen from four MyPageViewModel flows collected as Compose state, laid out
 * as a LazyColumn with showHeader drawn over it in the same Box. The header reports its measured
 * height into headerHeight. That height sizes the list's first item, a spacer, so content starts
 * below the header. Together with the list's scroll position it also yields scrollProgress, which
 * is passed back to the header. Recipe cards open "recipe/{id}" and write favourite changes
 * through the view model's favoriteDao, and link rows open the myPage routes.
 */
package app.mypage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.brirodor.RecipeCard
import app.brirodor.RecipeComponents.LinkRow
import app.theme.ThemeLocals
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.my_page.overview.MyPageViewModel
import kotlinx.coroutines.launch

/**
 * My page: the collapsing header over a list of the activity stats, the recipe award progress, the
 * category trophies, the favourite recipes and the links to favourites, about and settings.
 */
@Composable
fun MyPage(viewModel: MyPageViewModel, navController: NavController) {
    // collectAsState with no initial value reads each StateFlow's current value, so the first
    // frame already shows the view model's latest data and each later emission recomposes the
    // screen.
    val recipes by viewModel.recipeItems.collectAsState()
    val awardProgress by viewModel.awardProgress.collectAsState()
    val awardCategories by viewModel.awardCategoryItems.collectAsState()
    val userStats by viewModel.userStats.collectAsState()
    // Shared by the LazyColumn and scrollProgress, which reads its first visible index and offset.
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    // The header's full height; the list starts below it, and it collapses to 51dp as the list
    // scrolls.
    var headerHeight by remember { mutableIntStateOf(0) }
    // derivedStateOf reruns when headerHeight or the list position changes, but only recomposes
    // readers when the result differs. Example: a 400 px header at density 2 leaves 400 - 102 =
    // 298 px to collapse, so a 149 px offset into the spacer gives 0.5, and 298 px or more is
    // clamped to 1.
    val scrollProgress by remember {
        derivedStateOf {
            // Pixels the header can shrink before it reaches its 51dp collapsed height.
            val collapseDistance = headerHeight - with(density) { 51.dp.toPx() }
            when {
                // Index 0 is the header spacer; once any later item is first, the spacer is off
                // screen and the header stays fully collapsed.
                listState.firstVisibleItemIndex > 0 -> 1f
                // Covers the first frames, when headerHeight is still 0 and the distance is
                // negative, and any header no taller than 51dp, so no division by zero or by a
                // negative distance happens.
                collapseDistance <= 0f -> 0f
                else -> (listState.firstVisibleItemScrollOffset / collapseDistance).coerceIn(0f, 1f)
            }
        }
    }

    // Children of a Box are drawn in order, so the header, placed after the list, paints over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeLocals.colors.background.primary),
    ) {
        LazyColumn(state = listState) {
            // Converts the measured pixel height to dp; it is 0 until the header's first
            // measurement, then grows, which moves all content down once.
            item { Spacer(modifier = Modifier.height(with(density) { headerHeight.toDp() })) }
            item { MyPageContent(userStats) }
            item { AwardProgress(awardProgress) }
            item { CategoryAwards(awardCategories) }
            item {
                Text(
                    text = stringResource(R.string.favorites_favorite_recipes_lable),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 40.dp, bottom = 12.dp),
                    style = ThemeLocals.typography.displaySmall,
                    color = ThemeLocals.colors.text.primary,
                )
            }
            // Keys tie each card's item state to its recipe id across list changes; LazyColumn
            // needs them unique, so two recipes with the same id would fail.
            items(items = recipes, key = { it.id }) { recipe ->
                RecipeCard(
                    recipe = recipe,
                    onRecipePressed = { navController.navigate("recipe/$it") },
                    onFavoriteClick = { id, name, isFavorite ->
                        viewModel.viewModelScope.launch {
                            // Launched in viewModelScope rather than a composition scope, so the
                            // write continues if the card leaves the screen mid-update.
                            viewModel.favoriteDao.setFavorite(id, name, isFavorite)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 6.dp),
                )
            }
            item {
                // Fixed 24dp gaps separate the three links, with 32dp above and below the group.
                Column(modifier = Modifier.padding(top = 32.dp, bottom = 32.dp)) {
                    LinkRow(stringResource(R.string.my_page_link_favorites)) { navController.navigate("myPage/favorites") }
                    Spacer(modifier = Modifier.height(24.dp))
                    LinkRow(stringResource(R.string.my_page_link_about)) { navController.navigate("myPage/about") }
                    Spacer(modifier = Modifier.height(24.dp))
                    LinkRow(stringResource(R.string.my_page_link_settings)) { navController.navigate("myPage/settings") }
                }
            }
        }
        // Measured without the screen's height bound, so the header image keeps its aspect ratio.
        showHeader(
            scrollProgress = scrollProgress,
            modifier = Modifier
                .wrapContentHeight(Alignment.Top, unbounded = true)
                .onSizeChanged { headerHeight = it.height },
        )
    }
}

/** The current recipe award and how many more recipes the next one takes. */
@Composable
fun AwardProgress(awardState: AwardState) {
    // The two padding calls add up: 16dp on both sides, then 40dp on top, the same top gap as the
    // favourites title.
    Column(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 40.dp)) {
        Text(
            text = stringResource(awardState.awardTitleId),
            style = ThemeLocals.typography.displaySmall,
            color = ThemeLocals.colors.text.primary,
        )
        Text(
            text = stringResource(awardState.awardDescriptionId),
            style = ThemeLocals.typography.subtitle,
            color = ThemeLocals.colors.text.primary,
        )
        // At the top rank no award is left to reach.
        if (awardState.remainingRecipeCount > 0) {
            // The count is passed as the format argument of my_page_award_remaining.
            Text(
                text = stringResource(R.string.my_page_award_remaining, awardState.remainingRecipeCount),
                modifier = Modifier.padding(top = 8.dp),
                style = ThemeLocals.typography.caption,
                color = ThemeLocals.colors.text.secondary,
            )
        }
    }
}
