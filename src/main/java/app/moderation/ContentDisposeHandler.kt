/*
 * When the owning effect is disposed, this tells the controller to give the top app bar an
 * automatic background based on ThemeColors.transparentDestructive.
 */
package app.moderation

import androidx.compose.runtime.DisposableEffectResult
import app.systembars.SystemBarController
import app.theme.ThemeColors

class ContentDisposeHandler(private val manager: SystemBarController) : DisposableEffectResult {
    override fun dispose() {
        manager.setTopAppBarColorAutoBackground(ThemeColors.transparentDestructive)
    }
}
