/*
 * Passes one recipe section, its click and change callbacks and the modifier unchanged to
 * HighlightSection, adding no layout of its own.
 */
package app.moderation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.brirodor.RecipeInfo

@Composable
fun SectionsColumnContent(
    section: ModeratedContentSection<RecipeInfo>,
    onSectionClick: (String) -> Unit,
    onSectionChange: (String, String, Boolean) -> Unit,
    modifier: Modifier
) = HighlightSection(section, onSectionClick, onSectionChange, modifier)
