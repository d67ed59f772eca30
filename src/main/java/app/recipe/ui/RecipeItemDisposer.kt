package app.recipe.ui

import androidx.compose.runtime.DisposableEffectResult
import app.systembars.SystemBarController

class RecipeItemDisposer(private val handle: SystemBarController) :
    DisposableEffectResult {
    /**
     * Sets the status bar icons back to dark when the screen leaves composition.
     */
    override fun dispose() {
        handle.setStatusBarIconsLight(false)
    }
}
