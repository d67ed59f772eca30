/*
 * Draws only the section's headline with RecipeComponents.Label and ignores its items.
 */
package app.moderation

import androidx.compose.runtime.Composable
import app.brirodor.RecipeComponents
import app.brirodor.RecipeInfo

@Composable
fun SectionHeadline(
    section: ModeratedContentSection<RecipeInfo>
) = RecipeComponents.Label(label = section.headline)
