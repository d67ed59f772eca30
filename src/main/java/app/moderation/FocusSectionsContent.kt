/*
 * Passes a flat list of recipes, both callbacks, the dismiss action and the modifier unchanged to
 * RecipeSectionsContent, adding nothing of its own.
 */
package app.moderation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.brirodor.RecipeInfo

@Composable
fun FocusSectionsContent(
    sections: List<RecipeInfo>,
    onSectionClick: (String) -> Unit,
    onSectionChange: (String, String, Boolean) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier
) = RecipeSectionsContent(sections, onSectionClick, onSectionChange, onDismiss, modifier)
