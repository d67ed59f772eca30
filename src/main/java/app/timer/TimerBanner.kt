/*
 * Draws a full-width, tappable row on the theme's secondary surface, holding a 24 dp timer icon, a
 * 12 dp gap and the banner text. What a tap does is left to the caller's onClick.
 */
package app.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ResourceIcon
import app.theme.ThemeLocals
import dk.mitador.gocook.R

/**
 * Onboarding banner above the bottom bar while timers run: tells where the timers are; a tap
 * dismisses it for good.
 */
@Composable
fun TimerBanner(onClick: () -> Unit) {
    // Background and clickable come before padding, so the colour and the tap area both cover the
    // padded edges of the row and not just its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeLocals.colors.surface.secondary)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ResourceIcon(R.drawable.ic_timer, Modifier.size(24.dp))
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text all the width left after the icon and spacer, so a long text
        // wraps inside the row.
        Text(
            text = stringResource(R.string.timer_banner_text),
            color = ThemeLocals.colors.text.tertiary,
            style = ThemeLocals.typography.bodySmall,
            modifier = Modifier.weight(1f)
        )
    }
}
