/*
 * Declares how status and navigation bars are colored and how status bar icons are switched, plus
 * an extension that derives the icon contrast flag from the color itself.
 */
package app.systembars

import androidx.activity.s_2
import y1.w_2

interface SystemBarController {
    fun setStatusBarColor(
        color: Long,
        enforceIconContrast: Boolean,
        transformColorForLightContent: (w_2) -> w_2
    )

    fun setNavigationBarColor(
        color: Long,
        enforceIconContrast: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (w_2) -> w_2
    )

    fun setStatusBarIconsLight(isLight: Boolean)
}

/**
 * enforceIconContrast is true only when s_2.D(color) is above 0.5, so a result of exactly 0.5
 * gives false; the transform is always SystemBarsHelper.colorTransform.
 */
fun SystemBarController.setStatusBarColorAuto(
    color: Long
) {
    setStatusBarColor(
        color,
        s_2.D(color) > 0.5f,
        SystemBarsHelper.colorTransform,
    )
}
