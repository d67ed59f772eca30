/*
 * Draws a translucent ink-coloured rounded background behind a composable while a flag is set, and
 * leaves the modifier untouched otherwise. The public extension builds the function object and
 * applies it to its receiver.
 */
package app.player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.dp
import app.theme.PaletteColors

private class HighlightModifier(private val enabled: Boolean) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier =
        if (enabled) {
            // Appended after the receiver's modifiers, so any earlier size or padding modifiers
            // bound the painted area.
            modifier
                .then(
                    Modifier
                        .background(
                            color = PaletteColors.ink.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(8.dp),
                        )
                        .drawWithContent(DrawContentAction),
                )
        } else {
            // When disabled, the receiver comes back as it was, with nothing added.
            modifier
        }
}

/**
 * Paints the highlight behind the content while enabled.
 */
fun Modifier.highlighted(enabled: Boolean): Modifier = HighlightModifier(enabled)(this)
