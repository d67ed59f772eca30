/*
 * Provides a remembered SystemBarController for the window hosting the current view, plus a shared
 * color transform. The window comes from the view's parent when that parent is an r_2, and
 * otherwise from the first Activity in the view's context chain.
 */
package app.systembars

import android.app.Activity
import android.content.ContextWrapper
import android.view.Window
import androidx.activity.s_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.p0_2
import l3.r_2
import y1.w_2
import z1.f_2

object SystemBarsHelper {
    private val scrimColor = s_2.b(0.0f, 0.0f, 0.0f, 0.3f, f_2.c)

    private class ScrimBlender : (w_2) -> w_2 {
        // Combines scrimColor with the incoming color's a_5 through s_2.m and wraps the result in
        // a new w_2.
        override fun invoke(color: w_2): w_2 {
            return w_2(s_2.m(scrimColor, color.a_5))
        }

        companion object {
            val INSTANCE = ScrimBlender()
        }
    }

    internal val colorTransform: (w_2) -> w_2 = ScrimBlender.INSTANCE

    @Composable
    fun rememberSystemBarsController(): SystemBarController {
        val layout = p0_2.f_4.current
        val parent = layout.parent
        val dialog = parent as? r_2
        // The context walk runs both when the parent is not an r_2 and when its a() returns null.
        val window = dialog?.a() ?: run {
            // Unwrap the context until the hosting activity is found.
            var context = layout.context
            var result: Window? = null
            // Stops at the first Activity, or leaves result null when a context is neither
            // Activity nor ContextWrapper.
            while (true) {
                if (context is Activity) {
                    result = (context).window
                    break
                } else if (context is ContextWrapper) context = (context).baseContext
                else break
            }
            result
        }

        // Keyed on both layout and window, so a new controller is built only when either changes;
        // window may be null.
        return remember(layout, window) { WindowSystemBarColors(layout, window) }
    }
}
