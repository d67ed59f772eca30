package ui.effect

import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Readable form of the compiled KeepScreenOn in ScreenEffects.kt: keeps the screen on while this is
 * composed.
 */
@Composable
fun KeepScreenOn() {
    val context: Context = LocalContext.current
    // Keyed on Unit, so the flag is added once; the returned KeepScreenOnWindow clears it.
    DisposableEffect(Unit) {
        val window = findActivity(context)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        KeepScreenOnWindow(window)
    }
}
