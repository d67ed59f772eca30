/*
 * Shows the filled open-palm drawable through TintedIcon, passing isEnabled along unchanged.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable
import dk.mitador.gocook.R
import ui.recipes.steps.TintedIcon

@Composable
fun OpenPalmIcon(isEnabled: Boolean) {
    TintedIcon(R.drawable.ic_open_palm_filled, isEnabled)
}
