/*
 * Names the fixed colour constants that GoCookColors defaults and ThemeColors draw their roles
 * from.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object PaletteColors {
    val white = Color(0xFFFFFFFF)
    val cream = Color(0xFFF9F9F9)
    val ink = Color(0xFF007985)
    val mist = Color(0xFFDFD6CA)
    val forest = Color(0xFF1E1E1E)
    val sage = Color(0xFF898989)
    val navy = Color(0xFF392621)
    val charcoal = Color(0xFF0A84FF)
}
