/*
 * Colors the system bars from theme values; because it is a Function0 it can be passed wherever a
 * () -> Unit callback is expected.
 */
package app.navigation

import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.SystemUiController as SystemBarController
import app.theme.ThemeColors

class ApplyBackgroundColor(private val controller: SystemBarController) : Function0<Unit> {

    override fun invoke() {
        val backgroundColor = ThemeColors.disabled
        controller.setStatusBarColor(
            color = backgroundColor,
        )
        val navColor = ThemeColors.shadow
        // Dark icons only on a light bar: white (luminance 1.0) gives dark icons, black (0.0)
        // gives light ones.
        val isDarkIcons = navColor.luminance() > 0.5f
        controller.setNavigationBarColor(
            color = navColor,
            darkIcons = isDarkIcons,
            navigationBarContrastEnforced = true,
        )
    }
}
