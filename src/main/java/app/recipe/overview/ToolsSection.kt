/*
 * Shows a recipe's tools inside a titled card, with the tool list as the card's body. The card's
 * close action and the list's trailing close button both call the same onClose.
 */
package app.recipe.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brirodor.titledCard
import dk.mitador.gocook.R

@Composable
fun ToolsSection(
    recipeTitle: String,
    tools: List<Tool>,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Formats the recipe title into the localized string resource to build the card title.
    val title = stringResource(R.string.recipe_overview_tools_title, recipeTitle)

    titledCard(
        title = title,
        onCloseClick = onClose,
        modifier = modifier
    ) {
        // The list spans the full width and keeps clear of the navigation bar. It starts 24 dp
        // down from the top and spaces its items 12 dp apart.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = ToolsListContent(tools, onClose)
        )
    }
}
