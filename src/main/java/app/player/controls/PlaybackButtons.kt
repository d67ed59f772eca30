/*
 * Builds the player's transport row: previous, play/pause and next buttons, each a themed preset
 * of one circular Surface-based icon button. The row reads enabled flags, play state and click
 * callbacks from a PlayerControlState and passes them straight through, so the buttons hold no
 * state. Colours come from the theme's composition local, so these functions must run inside
 * composition.
 */
package app.player.controls

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.player.controls.PlayerControlState.PlayState
import app.theme.ThemeLocals.LocalColors
import dk.mitador.gocook.R

/**
 * Neutral container with subtle content; when disabled, iconButton fades the container.
 */
@Composable
fun nextButton(enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    iconButton(
        iconRes = R.drawable.ic_next,
        containerColor = LocalColors.current.surface.neutral,
        contentColor = LocalColors.current.content.subtle,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    )

@Composable
fun playPauseButton(state: PlayState, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Only PlayState.PLAY shows the play icon, with 4 dp start padding; every other state shows
    // pause with no padding.
    val (iconRes, startPadding) = when (state) {
        PlayState.PLAY -> R.drawable.ic_play to 4f
        else -> R.drawable.ic_pause to 0f
    }
    // Always enabled and given a 3 dp emphasis border, unlike previous and next.
    iconButton(
        iconRes = iconRes,
        containerColor = LocalColors.current.surface.accent,
        contentColor = LocalColors.current.content.emphasis,
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(3.dp, LocalColors.current.outline.emphasis),
        contentPadding = PaddingValues(start = startPadding.dp),
    )
}

/**
 * Matches nextButton except for its icon.
 */
@Composable
fun previousButton(enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    iconButton(
        iconRes = R.drawable.ic_previous,
        containerColor = LocalColors.current.surface.neutral,
        contentColor = LocalColors.current.content.subtle,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    )

/**
 * The opt-in is needed for the clickable Surface overload, which takes onClick and enabled.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun iconButton(
    iconRes: Int,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    enabled: Boolean = true,
) {
    // The alpha is replaced, not scaled: a container at alpha 1.0 or 0.5 both become 0.3 when
    // disabled.
    val effectiveContainer = if (enabled) containerColor else containerColor.copy(alpha = 0.3f)
    Surface(
        onClick = onClick,
        modifier = modifier.aspectRatio(1f, matchHeightConstraintsFirst = true),
        enabled = enabled,
        shape = CircleShape,
        color = effectiveContainer,
        contentColor = contentColor,
        border = border,
        elevation = 0.dp,
    ) {
        // The padding shrinks the box before centring, so the play icon's 4 dp start padding
        // shifts it toward the end side.
        Box(
            modifier = Modifier.padding(contentPadding),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(0.65f),
            )
        }
    }
}

@Composable
fun playbackControls(
    controlState: PlayerControlState,
    modifier: Modifier = Modifier,
) {
    // Buttons are top-aligned and 16 dp apart; none gets its own modifier, so each button's size
    // comes from its square aspect ratio within the row.
    Row(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Call order sets the on-screen order: previous, play/pause, next.
        previousButton(enabled = controlState.previousEnabled, onClick = controlState.onPrevious)
        playPauseButton(state = controlState.playState, onClick = controlState.onPlayPause)
        nextButton(enabled = controlState.nextEnabled, onClick = controlState.onNext)
    }
}
