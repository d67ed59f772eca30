/*
 * Adds exactly two items to a lazy list: a header item sized by padding, then a single item that
 * holds the whole content body. Because the body is one item, it scrolls as one unit and is
 * composed all at once, not section by section.
 */
package app.moderation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import app.brirodor.RecipeInfo
import app.brirodor.VideoInfo

fun LazyListScope.ModeratedContentList(
    state: ComposableLambdaState,
    onClick: () -> Unit,
    padding: Dp,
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
    // The header is item 0, so scroll helpers that check firstVisibleItemIndex == 0 measure their
    // progress inside this item.
    item {
        ModeratedContentItem(
            state = state,
            onClick = onClick,
            padding = padding
        )
    }
    // All remaining parameters pass through unchanged to ModeratedContentBody.
    item {
        ModeratedContentBody(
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
