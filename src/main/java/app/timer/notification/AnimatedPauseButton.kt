/*
 * Draws a circular countdown control on a Canvas: an arc that fills clockwise from the top as the
 * timer's seconds run down, a full ring, and either two pause bars or a rounded play triangle
 * chosen by pausedFlow. A LaunchedEffect animates a 0 to 1 fraction from secondsLeftFlow, and
 * reading animatable.value inside the draw block redraws the canvas on each animation frame. The
 * icon geometry comes from sizePx rather than the canvas size, so it relies on modifier.size(size)
 * making the canvas exactly that square.
 */
package app.timer.notification

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.theme.ThemeLocals
import kotlin.math.abs
import kotlin.math.max

@Composable
fun AnimatedPauseButtonInner(timer: TimerState, size: Dp, modifier: Modifier = Modifier) {
    val density = LocalDensity.current
    val sizePx = remember(size) { with(density) { size.toPx() } }
    val color = ThemeLocals.colors.accent.primary
    val isPaused by timer.pausedFlow.collectAsState()

    val animatable = remember { Animatable(0f) }

    LaunchedEffect(animatable, timer) {
        // The target is the fraction elapsed: duration 60 with 45 left gives 15/60 = 0.25, a 90°
        // sweep. collect waits for each animateTo to finish, and StateFlow conflates, so ticks
        // arriving mid-animation collapse to the latest value.
        timer.secondsLeftFlow.collect { value ->
            animatable.animateTo(
                (timer.duration.toFloat() - value) / timer.duration.toFloat()
            )
        }
    }

    Canvas(
        modifier = modifier.size(size)
    ) {
        drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = 360 * animatable.value,
            useCenter = false,
            style = Stroke(8f),
        )

        drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(3f, 3f),
            size = Size(this.size.width - 6f, this.size.height - 6f),
            style = Stroke(8f),
        )

        if (!isPaused) {
            val height = sizePx * 0.3f
            drawRect(
                color = color,
                topLeft = Offset(sizePx / 2f - 12f, sizePx / 2f - height / 2f),
                size = Size(8f, height),
            )

            // The second bar starts 8px after the first one ends, so the bars span center−12 to −4
            // and +4 to +12, leaving a centered 8px gap.
            drawRect(
                color = color,
                topLeft = Offset(sizePx / 2f - 12f + 8f + 8f, sizePx / 2f - height / 2f),
                size = Size(8f, height),
            )
        } else {
            val size = sizePx * 0.3f
            // The box's left edge sits size/2.5 left of center, which shifts the triangle right.
            // For sizePx 100 the box spans x 38 to 68 and y 35 to 65, with the tip at (68, 50).
            val rect = Rect(
                offset = Offset(sizePx / 2f - size / 2.5f, sizePx / 2f - size / 2f),
                size = Size(size, size)
            )

            val trianglePath = Path().apply {
                moveTo(rect.right, rect.top + rect.height / 2f)
                lineTo(rect.left, rect.top)
                lineTo(rect.left, rect.bottom)
                close()
            }

            val maxSize = max(abs(rect.width), abs(rect.height))
            val cornerRadius = maxSize / 5f
            // The path is drawn on the raw canvas with a Paint so the cornerPathEffect can round
            // the tips (radius 30/5 = 6 in that example).
            drawContext.canvas.drawOutline(
                outline = Outline.Generic(trianglePath),
                paint = Paint().apply {
                    this.color = color
                    pathEffect = PathEffect.cornerPathEffect(cornerRadius)
                },
            )

        }
    }
}
