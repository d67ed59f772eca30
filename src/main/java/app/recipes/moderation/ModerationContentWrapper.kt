/*
 * Holds the title, lexicons, click handler and modifier needed for a category section, so it can
 * be built early and drawn later. Calling it forwards all four values unchanged to
 * CategorySection.
 */
package app.recipes.moderation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import lexicon.category.LexiconInfo

class ModerationContentWrapper(
    private val title: String,
    private val lexicons: List<LexiconInfo>,
    private val onLexiconClick: (String) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        CategorySection(
            title = title,
            lexicons = lexicons,
            onItemClick = onLexiconClick,
            modifier = modifier
        )
    }
}
