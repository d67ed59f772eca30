/*
 * Draws a title bar row: on the left either a gesture-state icon or a logo, in the middle an
 * optional expanded or compact item, and on the right a clickable close icon. TitleBar reads the
 * controller's isRunning flag and current state while composing and maps each GestureState to a
 * slot or bar item holding one of the icon composables defined below. ValidatingGestureIcon,
 * PalmIconWithFade and AnimatedToggle each keep remembered state started by a LaunchedEffect keyed
 * on Unit. That animation or delay therefore starts when the composable enters composition and
 * restarts only if it leaves and re-enters. TintedIcon is the shared 48dp square the other icons
 * build on, with its colours chosen by the filled flag.
 */
package ui.recipes.steps

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import dk.mitador.gocook.R
import app.gesture.GestureRecognizerController
import app.gesture.GestureRecognizerController.GestureState
import kotlinx.coroutines.delay
import app.theme.ThemeLocals
import kotlin.time.Duration.Companion.seconds

private const val NoFlags = 0

/**
 * Wait before the delayed hint becomes visible in AnimatedToggle and PalmIconWithFade.
 */
private val GestureDelay = 2.seconds

/**
 * Hosts the content of a [StepContentSlot].
 */
@Composable
fun ContentRow(
    item: StepContentSlot,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the wrapping Box, so size or padding applied by the caller
    // also constrains the slot's content lambda.
    Box(modifier = modifier) {
        item.content()
    }
}

/**
 * Wraps a StepBarItem the same way ContentRow wraps a slot; TitleBar uses it only when recognition
 * runs and the bar is expanded.
 */
@Composable
fun ContentRowWithIcon(
    item: StepBarItem,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        item.content()
    }
}

/**
 * Icon centred on a square background; background and tint depend on [filled].
 */
@Composable
fun TintedIcon(
    resId: Int,
    filled: Boolean,
    modifier: Modifier = Modifier
) {
    // Background and tint both switch on the same filled flag, so the square and its icon always
    // change colour together.
    Box(
        modifier = modifier
            .size(48.dp)
            .background(
                color = if (filled) ThemeLocals.colors.background.active else ThemeLocals.colors.background.inactive,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // A 32dp icon centred in the 48dp square leaves an 8dp margin on each side.
        Icon(
            painter = painterResource(id = resId), // Use actual icon resource
            contentDescription = null, // Decorative only
            modifier = Modifier.size(32.dp), // Fixed icon size within container
            tint = if (filled) ThemeLocals.colors.icon.active else ThemeLocals.colors.icon.inactive
        )
    }
}

/**
 * TintedIcon with the palm drawable fixed; filled and modifier are passed through unchanged.
 */
@Composable
fun PalmIcon(
    filled: Boolean,
    modifier: Modifier = Modifier,
) {
    TintedIcon(
        resId = R.drawable.ic_palm_filled, // Use actual icon resource
        filled = filled,
        modifier = modifier
    )
}


/**
 * The Row uses SpaceBetween across the logo or indicator, the optional middle item and the close
 * icon. The two gesture branches are split on expanded. While running, compact mode shows the
 * indicator in place of the logo, and expanded mode shows the logo plus the middle item. When not
 * running, only the logo and close icon appear.
 */
@Composable
fun TitleBar(
    onCloseClick: () -> Unit,
    gestureCoordinator: GestureRecognizerController,
    expanded: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Gesture indicator while recognition runs in compact mode, otherwise the logo
        if (gestureCoordinator.isRunning && !expanded) {
            // Used as an expression with no else branch, so every GestureState constant needs an
            // arm here; adding a state means adding one.
            val slot = when (gestureCoordinator.state().value) {
                // Idle and Running both show the palm with a validation ring but in different slot
                // types. Failed shares ThirdSlot with Running and swaps in the victory drawable.
                GestureState.Idle -> {
                    // inWholeMilliseconds truncates, so a 1.5 second duration becomes 1500.
                    val validatingDurationMillis =
                        GestureRecognizerController.ValidationDuration.inWholeMilliseconds
                    StepContentSlot.SixthSlot {
                        ValidatingGestureIcon(validatingDurationMillis, R.drawable.ic_palm_filled, expanded)
                    }
                }

                GestureState.Starting -> StepContentSlot.FifthSlot {
                    PalmIcon(filled = expanded)
                }

                GestureState.Running -> {
                    val validatingDurationMillis =
                        GestureRecognizerController.ValidationDuration.inWholeMilliseconds
                    StepContentSlot.ThirdSlot {
                        ValidatingGestureIcon(validatingDurationMillis, R.drawable.ic_palm_filled, expanded)
                    }
                }

                // Paused is the only arm whose content adds the delayed hint text next to the
                // palm.
                GestureState.Paused -> StepContentSlot.SecondSlot {
                    PalmIconWithFade(filled = expanded)
                }

                // Stopped and Transition both fall back to the plain palm icon, differing only in
                // slot type.
                GestureState.Stopped -> StepContentSlot.FourthSlot {
                    PalmIcon(filled = expanded)
                }

                // A victory sign being held: its icon fills a ring over the validation time.
                GestureState.Failed -> {
                    val validatingDurationMillis =
                        GestureRecognizerController.ValidationDuration.inWholeMilliseconds
                    StepContentSlot.ThirdSlot {
                        ValidatingGestureIcon(validatingDurationMillis, R.drawable.ic_victory_filled, expanded)
                    }
                }

                GestureState.Transition -> StepContentSlot.FirstSlot {
                    PalmIcon(filled = expanded)
                }
            }
            // The slot chosen above is rendered through ContentRow with the default modifier.
            ContentRow(slot)
        } else {
            // Shown whenever recognition is not running, or when it runs and the bar is expanded.
            Image(
                painter = painterResource(id = R.drawable.ic_logo),
                contentDescription = null
            )
        }

        if (gestureCoordinator.isRunning && expanded) {
            // Five states map to Expanded; only Stopped and Transition map to Compact.
            val stepBarItem = when (gestureCoordinator.state().value) {
                GestureState.Idle -> StepBarItem.Expanded
                GestureState.Starting -> StepBarItem.Expanded
                GestureState.Running -> StepBarItem.Expanded
                GestureState.Paused -> StepBarItem.Expanded
                GestureState.Failed -> StepBarItem.Expanded
                GestureState.Stopped -> StepBarItem.Compact
                GestureState.Transition -> StepBarItem.Compact
            }
            ContentRowWithIcon(item = stepBarItem)
        }

        // Close button
        Icon(
            painter = painterResource(id = R.drawable.ic_clear),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clickable(onClick = onCloseClick),
            tint = ThemeLocals.colors.text.primary
        )
    }

}

/**
 * Gesture icon with a circular progress ring that fills once over
 * [validatingDurationMillis].
 */
@Composable
fun ValidatingGestureIcon(
    validatingDurationMillis: Long,
    validatingIconRes: Int,
    filled: Boolean,
    modifier: Modifier = Modifier
) {
    // Animate the progress from 0 to 1 over the validation duration
    val progress = remember {
        // Remembered so the progress value survives recomposition; it starts at 0, so the ring is
        // empty on entry.
        Animatable(0f)
    }

    // Start the animation when the composable enters composition
    LaunchedEffect(Unit) {
        // animateTo suspends until the target is reached. The duration is converted to Int because
        // tween takes Int milliseconds. With LinearEasing a 3000ms duration gives 0.5 at 1500ms.
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = validatingDurationMillis.toInt(),
                easing = LinearEasing
            )
        )
    }

    // Both children are 48dp and drawn in order, so the ring sits over the icon. The 2dp padding
    // keeps the 2dp stroke inside the square.
    Box(
        modifier = modifier
            .size(48.dp),
        contentAlignment = Alignment.Center
    ) {
        // Use the existing TintedIcon for consistent styling
        TintedIcon(
            resId = validatingIconRes,
            filled = filled,
        )

        // Circular progress ring around the icon
        CircularProgressIndicator(
            progress = progress.value,
            modifier = Modifier
                .size(48.dp)
                .padding(2.dp),
            color = if (filled) ThemeLocals.colors.icon.active else ThemeLocals.colors.icon.inactive,
            strokeWidth = 2.dp
        )
    }

}


/**
 * Holds an AnimatedVisibility closed until GestureDelay has passed after entering composition,
 * then animates its text in.
 */
@Composable
fun AnimatedToggle(modifier: Modifier = Modifier) {
    // False on entry, so the content stays hidden for the first two seconds.
    var showPalmHint by remember { mutableStateOf(false) }
    // Show the gesture hint after a delay
    LaunchedEffect(Unit) {
        // If the composable leaves composition before the delay ends, the effect is cancelled and
        // the flag is never set.
        delay(GestureDelay)
        showPalmHint = true
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedVisibility(
            visible = showPalmHint
        ) {
            val fadeText = ""
            Text(
                text = fadeText
            )
        }
    }
}


@Composable
fun PalmIconWithFade(filled: Boolean, modifier: Modifier = Modifier) {
    // Same delayed-flag pattern as AnimatedToggle; the palm icon shows at once and only the text
    // waits.
    var showPalmHint by remember { mutableStateOf(false) }
    // Show the gesture hint after a delay
    LaunchedEffect(Unit) {
        delay(GestureDelay)
        showPalmHint = true
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TintedIcon(resId = R.drawable.ic_palm_filled, filled = filled)
        // Fixed 8dp gap between the icon square and the hint text.
        Spacer(modifier = Modifier.width(8.dp))
        // Gesture hint text fades in next to the palm icon
        AnimatedVisibility(
            visible = showPalmHint
        ) {
            // maxLines limits the hint to two lines when the row is narrow; the annotated string
            // holds a single plain append with no styles.
            Text(
                text = buildAnnotatedString {
                    append("Gentag pal\u00e6trin for at forts\u00e6tte")
                },
                maxLines = 2
            )
        }
    }
}
