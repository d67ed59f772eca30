/*
 * Draws a drawable resource icon, tinted and centred, on a circle filled with backgroundColor.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * An icon in a filled circle, 48dp unless the modifier sizes it.
 */
@Composable
fun CircleIcon(
    source: Int,
    modifier: Modifier = Modifier,
    tint: Color,
    backgroundColor: Color,
) {
    // The size comes after the caller's modifier, so a size the caller has already set takes
    // precedence over 48dp.
    Box(
        modifier.size(48.dp).background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The 12dp padding leaves a 24dp icon at the default 48dp size.
        Icon(painterResource(source), contentDescription = null, Modifier.padding(12.dp), tint = tint)
    }
}
