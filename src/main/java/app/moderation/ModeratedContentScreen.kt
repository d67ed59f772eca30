/*
 * Builds the screen from a collapsing top bar and a lazy list of content, and gives both the same
 * LazyListState. The caller owns that state, so the bar can follow the list's scroll position.
 * padding goes both to the bar and to the list's first item, where it sets the header's height, so
 * the two are sized from one value.
 */
package app.moderation

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.brirodor.RecipeInfo
import app.brirodor.VideoInfo

@Composable
fun ModeratedContentScreen(
    scrollState: LazyListState,
    padding: Dp,
    state: ComposableLambdaState,
    onClick: () -> Unit,
    highlight: ModeratedContentSection<RecipeInfo>,
    onHighlightClick: (String) -> Unit,
    onLinkClick: (String, String, Boolean) -> Unit,
    headlineSection: ModeratedContentSection<VideoInfo>,
    contentSections: List<ModeratedContentSection<VideoInfo>>,
    onSectionClick: (String) -> Unit,
    focusSections: List<ModeratedContentSection<RecipeInfo>>,
    showFavorites: Boolean,
    favorites: List<RecipeInfo>,
    onFavoritesClick: () -> Unit
) {
    // It is placed before the list with no layout of its own around the two, so the caller's
    // parent decides how they are arranged.
    CollapsingTopBar(scrollState, padding)
    // The state comes from the caller, so the caller keeps the scroll position.
    LazyColumn(state = scrollState) {
        ModeratedContentList(
            state = state,
            onClick = onClick,
            padding = padding,
            highlight = highlight,
            onHighlightClick = onHighlightClick,
            onLinkClick = onLinkClick,
            headlineSection = headlineSection,
            contentSections = contentSections,
            onSectionClick = onSectionClick,
            focusSections = focusSections,
            showFavorites = showFavorites,
            favorites = favorites,
            onFavoritesClick = onFavoritesClick
        )
    }
}
