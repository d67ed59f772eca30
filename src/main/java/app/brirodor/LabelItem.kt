/*
 * Shows a caption line in a lazy-list entry, using the theme's secondary text color and subtitle
 * style.
 */
package app.brirodor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.ThemeLocals

internal class LabelItem(
    private val text: String,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = text,
            color = ThemeLocals.colors.text.secondary,
            style = ThemeLocals.typography.subtitle,
        )
    }
}
