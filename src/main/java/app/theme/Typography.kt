/*
 * Defines the app's text styles as fixed TextStyle values in one object. The headline, display and
 * caption styles use the Omnes family, and the rest use the platform default font. Screens reach
 * them through ThemeLocals.typography. The trailing aliases point at the same TextStyle instances,
 * so editing a base style changes its aliases as well.
 */
package app.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle as z_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Typography {
    val headlineLarge = z_2(
        fontFamily = OmnesFontFamily.fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
    )
    /**
     * The letter spacing is 0.02 of the size, 0.48 for 24sp, and displaySmall (0.36 for 18) and
     * caption (0.28 for 14) keep that ratio.
     */
    val headlineMedium = z_2(
        fontFamily = OmnesFontFamily.fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        letterSpacing = 0.48.sp,
    )
    /**
     * With includeFontPadding off, Android adds no extra font padding above and below the text, so
     * the 19.34sp line height alone sets the vertical spacing.
     */
    val displaySmall = z_2(
        fontFamily = OmnesFontFamily.fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 19.34.sp,
        letterSpacing = 0.36.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
    /**
     * Title, body, label, button and subtitle styles use FontFamily.Default, not OmnesFontFamily.
     */
    val titleLarge = z_2(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.SemiBold,
        fontSize = 17.sp,
        lineHeight = 22.sp,
    )
    val titleSmall = z_2(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
    )
    val bodyLarge = z_2(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 20.8.sp,
        letterSpacing = 0.24.sp,
    )
    /**
     * At 18sp this style is larger than bodyLarge's 16sp. Both keep a 1.3 line-height ratio (23.4
     * and 20.8) and a 0.015 letter-spacing ratio (0.27 and 0.24).
     */
    val bodyMedium = z_2(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        lineHeight = 23.4.sp,
        letterSpacing = 0.27.sp,
    )
    val bodySmall = z_2(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
        lineHeight = 18.sp,
    )
    val labelLarge = z_2(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 16.34.sp,
    )
    val labelMedium = z_2(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        lineHeight = 16.34.sp,
    )
    val caption = z_2(
        fontFamily = OmnesFontFamily.fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        letterSpacing = 0.28.sp,
    )
    val button = z_2(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        lineHeight = 21.sp,
    )
    val subtitle = z_2(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Light,
        fontSize = 14.sp,
        lineHeight = 18.2.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
    // Names the screens use for the styles above.
    val title = titleLarge
    val headline = headlineMedium
    /**
     * It is the displaySmall instance itself, so it keeps includeFontPadding off and the 18sp bold
     * Omnes settings.
     */
    val headlineSmall = displaySmall
    val overline = caption
    /**
     * It resolves to button, a 14sp SemiBold style, which makes it larger than labelLarge's 12sp.
     */
    val labelSmall = button
    val label = labelLarge
    val body = bodyLarge
    val paragraph = bodyLarge
    val prompt = bodyMedium
}
