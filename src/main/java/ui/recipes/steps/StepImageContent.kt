/*
 * Draws at most one CircleIcon, picked from three sources and tinted with the primary foreground
 * colour on the primary background.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import widgets.CircleIcon as GoCookImage
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.recipes.steps.TimerState
import app.theme.ThemeLocals

@Composable
fun StepImageContent(timerState: TimerState?, animationSource: Boolean, gestureSource: Boolean) {
    // The first match wins. A timer's own icon beats both flags, and animationSource beats
    // gestureSource. With no timer and both flags true, the palm shows; with both flags false,
    // nothing is drawn.
    when {
        timerState != null -> GoCookImage(
            source = timerState.icon,
            tint = ThemeLocals.colors.foreground.primary,
            backgroundColor = ThemeLocals.colors.background.primary
        )
        animationSource -> GoCookImage(
            source = R.drawable.ic_palm,
            tint = ThemeLocals.colors.foreground.primary,
            backgroundColor = ThemeLocals.colors.background.primary
        )
        gestureSource -> GoCookImage(
            source = R.drawable.ic_mic,
            tint = ThemeLocals.colors.foreground.primary,
            backgroundColor = ThemeLocals.colors.background.primary
        )
    }
}
