/*
 * Renders the stored text in the theme's label style; invoke needs a w1_2 receiver, so it can only
 * be called inside that scope.
 */
package app.about.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ThemeLocals
import t0.w1_2

internal class OutlinedButtonText(
    private val text: String,
) {
    @Composable
    operator fun w1_2.invoke() = Text(
        text = text,
        style = ThemeLocals.typography.label,
    )
}
