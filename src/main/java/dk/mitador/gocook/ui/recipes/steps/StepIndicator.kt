/*
 * Renders playbackControls with navState as its controlState, leaving any other parameters at
 * their defaults.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable
import app.player.controls.PlayerControlState
import app.player.controls.playbackControls

@Composable
fun StepIndicator(
    navState: PlayerControlState
) {
    playbackControls(
        controlState = navState,
    )
}
