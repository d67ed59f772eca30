/*
 * Wraps an ElvaNoSurface call, with the given click handler, colors and modifier, in a composable
 * lambda that can be passed as slot content.
 */
package elvano

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.GoCookColors

fun TimerAlertLambda(
    onClick: () -> Unit,
    style: GoCookColors,
    modifier: Modifier
): @Composable () -> Unit =
    {
        ElvaNoSurface(
            modifier = modifier,
            style = style,
            onClick = onClick
        )
    }
