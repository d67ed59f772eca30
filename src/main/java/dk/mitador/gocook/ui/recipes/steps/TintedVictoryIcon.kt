package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import components.ValidatingGestureIcon
import dk.mitador.gocook.R

/**
 * The same victory drawable as VictoryIcon, tinted and shown through ValidatingGestureIcon.
 */
@Composable
fun TintedVictoryIcon(
    tint: Color,
    filled: Boolean,
) = ValidatingGestureIcon(
    tint,
    R.drawable.ic_victory_filled,
    filled,
)
