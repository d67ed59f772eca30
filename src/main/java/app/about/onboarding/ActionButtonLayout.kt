/*
 * Holds a click handler and, when invoked, renders a VersionLabel in the theme's overline
 * typography that forwards its clicks to that handler.
 */
package app.about.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.debuginfo.VersionLabel
import app.theme.ThemeLocals
import androidx.compose.ui.Alignment

internal class ActionButtonLayout(
    private val onClick: () -> Unit,
) {
    /**
     * The modifier order matters: fillMaxWidth comes first, so wrapContentWidth has a full-width
     * slot to center the label within.
     */
    @Composable
    operator fun invoke() = VersionLabel(
        // Centers the label horizontally within its column.
        modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
        onClick = onClick,
        style = ThemeLocals.typography.overline,
    )
}
