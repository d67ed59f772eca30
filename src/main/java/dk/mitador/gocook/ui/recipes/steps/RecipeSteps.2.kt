package dk.mitador.gocook.ui.recipes.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dk.mitador.gocook.R
import text.UiText
import theme.Theme
import widgets.CircleIcon

val ICON_SIZE = 48.dp

@Composable
fun StepContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The caller's modifier comes first, so its alignment and shadow apply to the outside of this
    // 16dp clipped circle.
    val modifierToUse =
        modifier
            .size(16.dp)
            .clip(CircleShape)
            .background(Theme.colors.background.primary)

    Box(
        modifier = modifierToUse,
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun StepBadge(timer: TimerState?, modifier: Modifier = Modifier, showIcon: Boolean = true) {
    Box(modifier = modifier) {
        // The pill is drawn only for a real timer with showIcon set. Its start padding lets the
        // round icon overlap its left edge.
        if (timer != null && showIcon) {
            Surface(
                modifier = Modifier.padding(start = 24.dp).height(ICON_SIZE),
                shape = RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50),
                color = Theme.colors.background.primary,
                elevation = 4.dp,
            ) {
                Box(
                    modifier = Modifier.padding(start = 24.dp).padding(horizontal = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    StepHeader(timer, timer.colors.backgroundColor())
                }
            }
        }

        // Without a timer, a plain timer icon is shown even when showIcon is false.
        if (timer == null) {
            CircleIcon(
                R.drawable.ic_timer,
                Modifier.shadow(4.dp, CircleShape),
                Theme.colors.content.quaternary,
                Theme.colors.background.primary,
            )
        } else {
            // clip = false keeps the top-end badge from being cut to the icon's circle.
            StepNumber(timer, Modifier.shadow(4.dp, CircleShape, clip = false))
        }
    }
}

@Composable
fun StepNumber(timer: TimerState, modifier: Modifier = Modifier) {
    // Keyed on the timer instance, so the badge is rebuilt only when a different TimerState is
    // passed in.
    val badge =
        remember<(@Composable () -> Unit)?>(timer) {
            when {
                timer is TimerState.Finished -> @Composable { VictoryIcon(filled = true) }
                // A count appears only above one second. At 1 or 0, no badge is shown.
                timer.remainingSeconds > 1 -> @Composable {
                    Text(
                        text = timer.remainingSeconds.toString(),
                        modifier = Modifier.size(24.dp),
                        color = Theme.colors.accent.quaternary,
                        textAlign = TextAlign.Center,
                        style = Theme.typography.caption,
                    )
                }
                else -> null
            }
        }
    // The minimum size from the modifier is passed on, so the icon fills the box and the badge
    // sits at its corner.
    Box(modifier = modifier, propagateMinConstraints = true) {
        val iconRes = timer.icon.value
        val colors = timer.colors
        CircleIcon(
            iconRes,
            tint = colors.contentColor(),
            backgroundColor = colors.accentColor(),
        )
        if (badge != null) {
            StepContainer(
                Modifier.align(Alignment.TopEnd).shadow(2.dp, CircleShape),
                badge,
            )
        }
    }
}

@Composable
fun StepHeader(timer: TimerState, color: Color, modifier: Modifier = Modifier) {
    val label = timer.label.asString()
    // Empty is shown until the time flow emits its first value.
    val time by timer.time.collectAsState(initial = UiText.Empty)
    Column(modifier = modifier) {
        Text(label, color = color, style = Theme.typography.label)
        Text(time.asString(), color = color, style = Theme.typography.title)
    }
}
