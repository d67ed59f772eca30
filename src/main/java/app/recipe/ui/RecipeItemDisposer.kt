/*
 * Restores dark status bar content when the detail screen's effect is disposed.
 */
package app.recipe.ui

import androidx.compose.runtime.DisposableEffectResult
import com.google.accompanist.systemuicontroller.SystemUiController as SystemBarController

class RecipeItemDisposer(private val handle: SystemBarController) :
    DisposableEffectResult {
    override fun dispose() {
        handle.statusBarDarkContentEnabled = true
    }
}
