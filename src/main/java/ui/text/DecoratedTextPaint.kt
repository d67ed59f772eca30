/*
 * Extends TextPaint with cached brush, shadow and decoration settings, applying each to the paint
 * only when the new value differs from the cached one. Null arguments to the setters are ignored,
 * so the previous setting stays in place. applyBrush forwards a qualifying brush to the wrapped
 * paint, passing paint.c() instead of a NaN alpha.
 */
package ui.text

import android.graphics.Paint
import android.text.TextPaint

import androidx.activity.s_2

import di.m_2

import a2.g_2

import f3.i_2

import y1.f_2
import y1.r_2
import y1.u0_2
import y1.v0_2
import y1.w_2
import y1.z0_2

class DecoratedTextPaint(
    density: Float
) : TextPaint(Paint.ANTI_ALIAS_FLAG) {
    init {
        this.density = density
    }

    @JvmField
    var brush: g_2? = null

    @JvmField
    val nativePaint = f_2(this)

    @JvmField
    var textDecoration: i_2 = i_2.b

    @JvmField
    var shadow: v0_2 = v0_2.d

    fun applyBrush(brush: r_2?, size: Long, alpha: Float) {
        val isSpecifiedSolid = brush is z0_2 && brush.a != w_2.h
        val isSizedShader = brush is u0_2 && size != x1.f_2.c
        val paint = nativePaint
        // Brushes that fail both checks change nothing; only a null brush reaches paint.g(null).
        when {
            isSpecifiedSolid || isSizedShader -> {
                brush!!.a(if (alpha.isNaN()) paint.c() else m_2.T(alpha, 0f, 1f), size, paint)
            }
            brush == null -> {
                paint.g(null)
            }
        }
    }

    fun setBrush(value: g_2?) {
        if (value == null) return
        // Brushes other than a2.i_2.n and a2.j_2 are still cached but are not applied to
        // nativePaint.
        if (brush != value) {
            brush = value
            if (value.equals(a2.i_2.n)) {
                nativePaint.u(0)
            } else if (value is a2.j_2) {
                nativePaint.u(1)
                val brushValue = value.n
                nativePaint.t(brushValue)
                nativePaint.s(value.t)
                nativePaint.r(value.v)
                nativePaint.q(value.u)
                nativePaint.p(value.w)
            }
        }
    }

    fun setShadow(value: v0_2?) {
        if (value == null) return
        if (!shadow.equals(value)) {
            this.shadow = value
            if (this.shadow.equals(v0_2.d)) {
                clearShadowLayer()
            } else {
                val blurRadius = this.shadow.c
                // A zero blur radius becomes Float.MIN_VALUE, because setShadowLayer with radius 0
                // removes the shadow layer.
                setShadowLayer(
                    if (blurRadius == 0f) Float.MIN_VALUE else blurRadius,
                    x1.c_2.d(shadow.b),
                    x1.c_2.e(shadow.b),
                    s_2.H(shadow.a)
                )
            }
        }
    }

    fun setTextDecoration(value: i_2?) {
        if (value == null) return
        if (!textDecoration.equals(value)) {
            this.textDecoration = value

            // Bit 1 marks underline, bit 2 marks line-through.
            isUnderlineText = (textDecoration.a or 1) == textDecoration.a
            isStrikeThruText = (textDecoration.a or 2) == textDecoration.a
        }
    }
}
