package app.about.onboarding

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composable
import app.debuginfo.VersionLabel
import app.theme.ThemeLocals
import s1.a_2

/**
 * Renders VersionLabel in overline typography; clicks go straight to the captured onClick.
 */
internal class ActionButtonLayout(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = VersionLabel(
        // Centers the label horizontally within its column.
        modifier = HorizontalAlignElement(a_2.a_3.n),
        onClick = onClick,
        style = ThemeLocals.typography.overline,
    )
}
