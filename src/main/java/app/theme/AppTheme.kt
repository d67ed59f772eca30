package app.theme

/**
 * The screens reach the theme as AppTheme.colors and AppTheme.typography: the same locals as
 * ThemeLocals.
 */
typealias AppTheme = ThemeLocals
