/*
 * Supplies a step timer's content, background and accent colours, each read from the current theme
 * locals whenever a composable asks for it.
 */
package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeLocals as Theme

class DefaultStepColors : TimerState.TimerColors {
    @Composable
    override fun contentColor(): Color = Theme.colors.content.tertiary

    @Composable
    override fun backgroundColor(): Color = Theme.colors.accent.primary

    @Composable
    override fun accentColor(): Color = Theme.colors.background.secondary
}
