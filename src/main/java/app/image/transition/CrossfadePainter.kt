/*
 * Crossfades from one painter to another, timed by system uptime measured from the first draw.
 * Each draw turns elapsed time into a fraction of the duration, then draws the outgoing painter
 * and the incoming one on top at alphas derived from that fraction and the caller's alpha. Until
 * the fraction reaches 1 it updates a state counter so another frame follows. Once finished, it
 * drops the outgoing painter and draws only the target, scaled by contentScale and centred.
 */
package app.image.transition

import android.os.SystemClock
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times

internal class CrossfadePainter(
    private var from: Painter?,
    private val to: Painter?,
    private val contentScale: ContentScale,
    private val reverse: Boolean,
) : Painter() {

    /**
     * With the duration fixed at 0, fraction is 1f on the very first draw, so that draw already
     * finishes the transition.
     */
    private val durationMillis: Int = 0

    /**
     * Being false, intrinsicSize is Unspecified whenever either side reports an unspecified size.
     */
    private val fillMissingSide: Boolean = false

    // Bumped on each frame of the transition to request another draw.
    private val frameCounter = mutableIntStateOf(0)

    /**
     * Set once fraction reaches 1; after that onDraw takes the fast path and no longer reads the
     * clock.
     */
    private var finished = false

    /**
     * -1 means not started; the first draw stamps it, so timing counts from first draw, not from
     * construction.
     */
    private var startTimeMillis = -1L

    private val alpha = mutableFloatStateOf(1f)

    private val colorFilter = mutableStateOf<ColorFilter?>(null)

    /**
     * Returning true tells Painter this class applies the alpha itself; each side's crossfade
     * alpha is then scaled by it.
     */
    override fun setAlpha(alpha: Float): Boolean {
        this.alpha.floatValue = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter.value = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() {
            // A null painter counts as Size.Zero, which is specified: with from null and to 100x50
            // the result is the max, 100x50.
            val fromSize = from?.intrinsicSize ?: Size.Zero
            val toSize = to?.intrinsicSize ?: Size.Zero
            val isFromSpecified = fromSize != Size.Unspecified
            val isToSpecified = toSize != Size.Unspecified

            return when {
                isFromSpecified && isToSpecified -> Size(
                    width = maxOf(fromSize.width, toSize.width),
                    height = maxOf(fromSize.height, toSize.height),
                )

                !fillMissingSide -> Size.Unspecified
                isFromSpecified -> fromSize
                isToSpecified -> toSize
                else -> Size.Unspecified
            }
        }

    override fun DrawScope.onDraw() {
        // Fast path - the transition has finished.
        if (finished) {
            drawPainter(to, alpha.floatValue)
            return
        }

        val uptimeMillis = SystemClock.uptimeMillis()
        if (startTimeMillis == -1L) {
            startTimeMillis = uptimeMillis
        }

        // Linearly interpolate the alpha between 0f to 1f
        var fraction = if (durationMillis > 0) uptimeMillis.minus(startTimeMillis).toFloat() / durationMillis else 1f
        fraction = fraction.coerceIn(0f, 1f)
        // Example: caller alpha 1, 250 ms into a 500 ms fade gives fraction 0.5 and toAlpha 0.5;
        // fromAlpha is 0.5 when reverse, otherwise the outgoing side stays at 1 under the incoming
        // one.
        val toAlpha = fraction * alpha.floatValue
        val fromAlpha = if (reverse) alpha.floatValue - toAlpha else alpha.floatValue

        // Decided before drawing, so the last frame still draws both sides before from is
        // released.
        finished = fraction >= 1f
        drawPainter(from, fromAlpha)
        drawPainter(to, toAlpha)

        if (finished) {
            // From here on intrinsicSize sees from as Size.Zero and depends on to alone.
            from = null
        } else {
            frameCounter.intValue++
        }
    }

    /**
     * Draws nothing for a null painter or an alpha of zero or below.
     */
    private fun DrawScope.drawPainter(painter: Painter?, alpha: Float) {
        if (painter == null || alpha <= 0f) return
        val canvasSize = size
        val srcSize = painter.intrinsicSize

        // Compute the size of the painter that will fully fit within this DrawScope.
        val dstSize = if (
            srcSize == Size.Unspecified ||
            srcSize.width <= 0 || srcSize.height <= 0 ||
            canvasSize == Size.Unspecified || canvasSize.width <= 0 || canvasSize.height <= 0
        ) {
            // Use the canvas's size if either the intrinsic size is unspecified or zero/negative.
            canvasSize
        } else {
            // Example: ContentScale.Fit with a 200x100 source in a 100x100 canvas gives factor
            // 0.5, so dstSize is 100x50 and dy below is 25.
            val scaleFactor = contentScale.computeScaleFactor(srcSize, canvasSize)
            srcSize * scaleFactor
        }

        // Without a usable canvas size there is nothing to centre in, so the painter is drawn at
        // dstSize from the origin.
        if (canvasSize == Size.Unspecified || canvasSize.width <= 0 || canvasSize.height <= 0) {
            // If the canvas size is unspecified or zero/negative, simply paint the painter.
            with(painter) { draw(dstSize, alpha, colorFilter.value) }
        } else {
            // Center the content within this DrawScope.
            val dx = (canvasSize.width - dstSize.width) / 2
            val dy = (canvasSize.height - dstSize.height) / 2
            inset(dx, dy) {
                with(painter) { draw(dstSize, alpha, colorFilter.value) }
            }
        }
    }
}
