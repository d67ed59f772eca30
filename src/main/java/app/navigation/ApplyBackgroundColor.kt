package app.navigation

import androidx.compose.ui.graphics.luminance
import app.systembars.SystemBarController
import app.systembars.SystemBarsHelper
import app.theme.ThemeColors
import kotlin.jvm.functions.Function0

/**
 * Implements Function0 so it can be passed wherever a () -> Unit callback is expected.
 */
class ApplyBackgroundColor(private val controller: SystemBarController) : Function0<Unit> {

    override fun invoke() {
        val backgroundColor = ThemeColors.disabled
        controller.setStatusBarColorAuto(
            color = backgroundColor,
        )
        val navColor = ThemeColors.shadow
        // Dark icons only on a light bar, e.g. luminance 0.8 gives dark icons and 0.3 gives light
        // ones.
        val isDarkIcons = navColor.luminance() > 0.5f
        controller.setNavigationBarColor(
            color = navColor,
            darkIcons = isDarkIcons,
            navigationBarContrastEnforced = true,
            transformColorForLightContent = SystemBarsHelper.colorTransform
        )
    }
}
