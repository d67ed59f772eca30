/*
 * Supplies the content for a close button: a label from the timerscreen_close string, drawn in the
 * palette's primary text color with the theme's small label style.
 */
package elvano

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.GoCookColors
import app.theme.ThemeLocals
import dk.mitador.gocook.R
import h.y_2

/**
 * Returns a lambda rather than drawing directly, so callers can pass it wherever RowScope content
 * is expected.
 */
fun CloseButtonContent(style: GoCookColors): @Composable RowScope.() -> Unit =
    {
        val settingsText = y_2.N(R.string.timerscreen_close)
        Text(
            text = settingsText,
            color = style.text.primary,
            style = ThemeLocals.getTypography().labelSmall,
        )
    }
