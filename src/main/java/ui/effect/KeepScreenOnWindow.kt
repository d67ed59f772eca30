package ui.effect

import android.view.Window
import android.view.WindowManager

import g1.i0_2

class KeepScreenOnWindow(val window: Window?) : i0_2 {
    /**
     * Clears the flag added in KeepScreenOn; a null window does nothing.
     */
    override fun e() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
