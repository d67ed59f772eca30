/*
 * Stacks the screen's content groups in a fixed order: the recipe highlight, the video headline
 * with its sections, the focus recipe sections and, only when showFavorites is true, the
 * favourites. Each group gets the same primary background with 26.5 dp vertical padding. The
 * recipe groups all share onHighlightClick and onLinkClick, so a click on any recipe reaches the
 * same handlers.
 */
package app.moderation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brirodor.RecipeInfo
import app.brirodor.VideoInfo
import app.theme.AppTheme

@Composable
fun ModeratedContentBody(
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
    Column {
        HighlightSection(
            highlight,
            onHighlightClick,
            onLinkClick,
            Modifier.background(AppTheme.colors.background.primary).padding(vertical = 26.5.dp)
        )
        VideoSections(
            headlineSection,
            contentSections,
            onSectionClick,
            Modifier.background(AppTheme.colors.background.primary).padding(vertical = 26.5.dp)
        )
        VideoList(
            focusSections,
            onHighlightClick,
            onLinkClick,
            Modifier.background(AppTheme.colors.background.primary).padding(vertical = 26.5.dp)
        )
        // When false, favorites and onFavoritesClick go unused, and the group stays hidden even if
        // the list has items.
        if (showFavorites) {
            RecipeSectionsContent(
                favorites,
                onHighlightClick,
                onLinkClick,
                onFavoritesClick,
                Modifier.background(AppTheme.colors.background.primary).padding(vertical = 26.5.dp)
            )
        }
        // Leaves a fixed 50 dp gap after the last group, whichever group that is.
        Spacer(Modifier.height(50.dp))
    }
}
