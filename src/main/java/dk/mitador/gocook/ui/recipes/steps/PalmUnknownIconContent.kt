/*
 * Draws the filled unknown-palm drawable through TintedIcon, tinted only when tinted is true.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable
import dk.mitador.gocook.R
import ui.recipes.steps.TintedIcon

@Composable
fun PalmUnknownIconContent(tinted: Boolean) {
    TintedIcon(
        R.drawable.ic_palm_unknown_filled,
        tinted,
    )
}
