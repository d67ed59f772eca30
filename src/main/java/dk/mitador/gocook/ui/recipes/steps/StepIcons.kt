/*
 * Draws the filled vertical three-dot icon for the step menu button, without a content
 * description.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable

/**
 * The step menu's button icon.
 */
object StepIcons {
    @Composable
    fun dotsIcon() = Icon(Icons.Filled.MoreVert, contentDescription = null)
}
