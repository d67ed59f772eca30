/*
 * Shows the filled victory drawable through the toggle icon, passing the filled flag unchanged.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable
import ui.recipes.steps.TintedIcon as ToggleIcon
import dk.mitador.gocook.R

@Composable
fun VictoryIcon(filled: Boolean) =
    ToggleIcon(
        R.drawable.ic_victory_filled,
        filled,
    )
