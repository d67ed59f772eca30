package app.theme

/**
 * The status bar colour a screen sets while it is shown over its own page colour.
 */
val StatusBarColor = ThemeColors.colors.background.primary
