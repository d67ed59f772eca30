/*
 * Draws a fixed-size square block filled with a background color, with a tinted section icon
 * centered inside it. The icon's size is a fraction of the block computed from IconSize, so if
 * IconSize changes the icon still keeps an 8.dp margin on each side.
 */
package app.brirodor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals

object SectionComponents {
    // Constants for consistent section icon/card styling
    val IconSize = 48.dp
    /**
     * Dividing Dp by Dp gives a plain Float: 16.dp / 48.dp = 1/3, so Spacing is about 0.667, and
     * fillMaxSize makes the icon 32.dp inside the 48.dp block.
     */
    val Spacing = 1 - (8.dp * 2 / IconSize) // icon fills the block with small padding

    /**
     * Square section block of [IconSize] with a background color and the icon
     * centered, leaving 8.dp on each side.
     */
    @Composable
    fun TitledSection(
        iconRes: Int,
        modifier: Modifier = Modifier,
        iconTint: Color = app.theme.ThemeLocals.colors.section.icon,
        backgroundColor: Color = app.theme.ThemeLocals.colors.surface.background,
    ) {
        Box(
            modifier =
                modifier
                    .size(IconSize, IconSize)
                    .background(backgroundColor, RectangleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            // The inner box takes the outer box's exact size and centers the icon, so the outer
            // box's TopStart alignment has no effect on where the icon lands.
            Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = iconTint,
                    modifier = Modifier.fillMaxSize(Spacing),
                )
            }
        }
    }
}
