/*
 * Wraps an Android Drawable as a painter, keeping a counter and an intrinsic size in state that
 * DrawableCallback updates whenever the drawable invalidates. d attaches the callback, makes the
 * drawable visible and starts it if it is Animatable. c undoes these steps in reverse order, and b
 * delegates to c. Each draw resizes the drawable to the current draw size and draws it into the
 * canvas. Alpha, color filter and layout direction are forwarded straight to the drawable.
 */
package ui.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View

import a.a_2

import androidx.compose.ui.platform.i2_2
import androidx.datastore.preferences.protobuf.i1_2

import di.m_2

import g1.m2_2
import g1.p3_2

import i3.n_2

import x1.f_2

import y1.x_2

class DrawablePainter(val drawable: Drawable) : b2.b_2(), m2_2 {
    val alpha = a_2.D(0, p3_2.a)
    val intrinsicSize = a_2.D(
        f_2(
            if (drawable.intrinsicWidth >= 0 &&
                drawable.intrinsicHeight >= 0) {
                i2_2.b(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
            } else f_2.c
        ), p3_2.a)

    /**
     * Created once on first use and reused, so every attach sets the same callback instance.
     */
    val callback by lazy { DrawableCallback(this) }

    init {
        // A negative intrinsic width or height leaves the bounds untouched until the first draw
        // sets them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun h(): Long = intrinsicSize.value.a

    override fun a(alpha: Float): Boolean {
        val alphaMod = m_2.U(i1_2.g(alpha * 255), 0, 255)
        drawable.setAlpha(alphaMod)
        return true
    }

    override fun b() { c() }

    override fun d() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun c() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun a2.f_2.i() {
        val canvas = K0().f()
        // Reading the counter makes this draw observe invalidations.
        (alpha.value as Number).toInt()
        val width = i1_2.g(f_2.d(this.d()))
        val height = i1_2.g(f_2.b(this.d()))
        // Bounds follow the current draw size on every draw.
        drawable.setBounds(0, 0, width, height)
        try {
            canvas.e()
            drawable.draw(y1.c_2.a(canvas))
        } finally { canvas.t() }
    }

    override fun e(colorFilter: x_2?): Boolean {
        val filter = colorFilter?.a
        drawable.colorFilter = filter
        return true
    }

    override fun f(layoutDirection: n_2) {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> View.LAYOUT_DIRECTION_LTR
                1 -> View.LAYOUT_DIRECTION_RTL
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }
}
