/*
 * Holds one main-looper Handler, created lazily without synchronization.
 */
package ui.drawable

import android.os.Handler
import android.os.Looper

object MainHandler {
    val mainHandler = lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }
}
