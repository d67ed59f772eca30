/*
 * Disposal result that clears the window's keep-screen-on flag; with a null window, dispose does
 * nothing.
 */
package ui.effect

import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult as i0_2

class KeepScreenOnWindow(val window: Window?) : i0_2 {
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
