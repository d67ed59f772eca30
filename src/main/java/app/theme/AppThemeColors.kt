package app.theme

import androidx.compose.runtime.Composable

/**
 * The theme's colours, as the sheets call for them.
 */
@Composable
fun appTheme(): GoCookColors = ThemeLocals.colors
