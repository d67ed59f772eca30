package ui.recipes.steps

import androidx.compose.runtime.Composable
import dk.mitador.gocook.ui.recipes.steps.ActionButtonComponent
import app.theme.ThemeLocals

@Composable
private fun ActionButtonContent(onClick: () -> Unit) {
    // Primary theme foreground and background colours, with the chevron menu icon.
    ActionButtonComponent(
        onClick = onClick,
        contentColor = ThemeLocals.colors.foreground.primary,
        backgroundColor = ThemeLocals.colors.background.primary,
        icon = ChevronIcons.menuIcon
    )
}
