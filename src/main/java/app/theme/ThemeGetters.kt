package app.theme

import androidx.compose.runtime.Composable

/**
 * The theme's colours and typography in the getter form some screens call them by.
 */
@Composable
fun ThemeLocals.getColors(): GoCookColors = colors

@Composable
fun ThemeLocals.getTypography(): Typography = typography
