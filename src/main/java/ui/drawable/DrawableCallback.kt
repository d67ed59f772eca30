/*
 * Routes a drawable's callbacks into its owning DrawablePainter. Each invalidation bumps the
 * painter's counter and refreshes its stored intrinsic size. Scheduled animation frames are posted
 * to and removed from the main-thread handler.
 */
package ui.drawable

import android.graphics.drawable.Drawable
import android.os.Handler

import androidx.compose.ui.platform.i2_2

import x1.f_2

class DrawableCallback(
    private val owner: DrawablePainter
) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Pairs with the counter read in the painter's draw method, so an invalidation leads to a
        // redraw.
        owner.alpha.value = ((owner.alpha.value as Number).toInt() + 1)
        val drawable = owner.drawable
        val size = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            i2_2.b(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
        } else f_2.c
        owner.intrinsicSize.value = f_2(size)
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        (MainHandler.mainHandler.value as Handler).postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        (MainHandler.mainHandler.value as Handler).removeCallbacks(what)
    }
}
