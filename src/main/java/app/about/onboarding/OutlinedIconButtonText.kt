/*
 * Renders an icon followed by text inside a w1_2 receiver scope: the icon is loaded from the
 * stored drawable resource id and tinted with the theme's extended icon color, and the text uses
 * the label typography.
 */
package app.about.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import t0.w1_2

internal class OutlinedIconButtonText(
    private val text: String,
    private val iconResId: Int,
) {
    @Composable
    operator fun w1_2.invoke() {
        val zIcon = painterResource(iconResId)

        // requiredSize comes before padding, so the 8 dp end gap is taken out of the 28 dp box
        // rather than added to it, leaving the icon 20 dp wide; it has no content description of
        // its own.
        Icon(
            modifier = Modifier
                .requiredSize(OUTLINED_ICON_BUTTON_SIZE)
                .padding(end = 8.dp),
            painter = zIcon,
            contentDescription = null,
            tint = ThemeLocals.color.extended.icon,
        )
        Text(
            text = text,
            style = ThemeLocals.typography.label,
        )
    }

    private companion object {
        private val OUTLINED_ICON_BUTTON_SIZE = 28.dp
    }
}
