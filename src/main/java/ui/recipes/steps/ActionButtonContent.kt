/*
 * Passes the click handler to the StepBadge component, styled with the theme's primary foreground
 * and background colours and ChevronIcons.menuIcon as content.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import dk.mitador.gocook.ui.recipes.steps.StepBadge as ActionButtonComponent
import app.theme.ThemeLocals

@Composable
fun ActionButtonContent(onClick: () -> Unit) {
    ActionButtonComponent(
        onClick = onClick,
        contentColor = ThemeLocals.colors.foreground.primary,
        background = ThemeLocals.colors.background.primary,
        content = ChevronIcons.menuIcon
    )
}
