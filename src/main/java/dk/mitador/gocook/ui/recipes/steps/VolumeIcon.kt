/*
 * Draws an Icon whose drawable is ic_volume_up when enabled is true and ic_volume_pause otherwise,
 * with a null content description.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import dk.mitador.gocook.R

@Composable
fun VolumeIcon(
    enabled: Boolean
) {
    Icon(
        painterResource(if (enabled) R.drawable.ic_volume_up else R.drawable.ic_volume_pause),
        null
    )
}
