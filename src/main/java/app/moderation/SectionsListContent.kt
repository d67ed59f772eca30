/*
 * Passes the recipe sections, both callbacks and the modifier unchanged to VideoList, so it looks
 * and behaves exactly as VideoList does.
 */
package app.moderation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.brirodor.RecipeInfo

@Composable
fun SectionsListContent(
    sections: List<ModeratedContentSection<RecipeInfo>>,
    onSectionClick: (String) -> Unit,
    onSectionChange: (String, String, Boolean) -> Unit,
    modifier: Modifier
) = VideoList(sections, onSectionClick, onSectionChange, modifier)
