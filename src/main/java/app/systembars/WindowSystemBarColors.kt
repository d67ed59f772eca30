/*
 * Implements SystemBarController over an Android Window, using a t1_2 built from the view and
 * window for icon flags and writing bar colors straight to the window. With a null window,
 * controller is also null, so every call changes nothing.
 */
package app.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.activity.s_2
import i4.t1_2
import y1.w_2

class WindowSystemBarColors(view: View, private val window: Window?) :
    SystemBarController {
    private val controller: t1_2? = window?.let { t1_2(view, it) }

    override fun setStatusBarColor(
        color: Long,
        enforceIconContrast: Boolean,
        transformColorForLightContent: (w_2) -> w_2
    ) {
        setStatusBarIconsLight(enforceIconContrast)

        if (window != null) {
            // The transform runs only when contrast is requested and controller?.a?.b() is not
            // true, which includes a null controller; otherwise the color passes through
            // unchanged.
            val aColor = if (enforceIconContrast && controller?.a?.b() != true)
                transformColorForLightContent(w_2(color)).a_5 else color
            window.statusBarColor = s_2.H(aColor)
        }
    }

    override fun setNavigationBarColor(
        color: Long,
        enforceIconContrast: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (w_2) -> w_2
    ) {
        controller?.a?.c(enforceIconContrast)

        // isNavigationBarContrastEnforced exists only from API 29, so enforceContrast has no
        // effect on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = enforceContrast
        }

        if (window != null) {
            val aColor = if (enforceIconContrast && controller?.a?.a() != true)
                transformColorForLightContent(w_2(color)).a_5 else color
            window.navigationBarColor = s_2.H(aColor)
        }
    }

    override fun setStatusBarIconsLight(isLight: Boolean) {
        controller?.a?.d(isLight)
    }
}
