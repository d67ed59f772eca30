/*
 * Serves theme colours and text styles through static composition locals. Without a provider, the
 * getters return ThemeColors.colors and Typography.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf as n3_2

object ThemeLocals {
    val LocalColors = n3_2 { ThemeColors.colors }
    val LocalTypography = n3_2 { Typography }

    val colors: GoCookColors
        @Composable
        get() = LocalColors.current

    val typography: Typography
        @Composable
        get() = LocalTypography.current

}
