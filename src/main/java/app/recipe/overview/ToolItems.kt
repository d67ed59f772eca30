package app.recipe.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brirodor.RecipeImage
import app.brirodor.labelButton
import app.theme.ThemeLocals
import dk.mitador.gocook.R

/**
 * The tools sheet's row for a tool index: the tool's image, a fixed 40 dp square cropped to fill
 * it (as ToolLabelsContent draws it), and its name.
 */
fun ToolItem(tools: List<Tool>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        RecipeImage(tools[index].imageUrl, null, Modifier.size(40.dp), contentScale = ContentScale.Crop)
        Text(tools[index].name, color = ThemeLocals.colors.text.primary, style = ThemeLocals.typography.bodyLarge)
    }
}

/**
 * The sheet's last item: its close button.
 */
fun CloseButtonItem(onClose: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    labelButton(stringResource(R.string.recipe_overview_steps_close), onClose, Modifier.fillMaxWidth())
}
