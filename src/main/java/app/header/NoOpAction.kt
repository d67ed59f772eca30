/*
 * A disposable effect result whose dispose call does nothing.
 */
package app.header

import androidx.compose.runtime.DisposableEffectResult as i0_2

class NoOpAction : i0_2 {
    override fun dispose() {
        // No-op
    }
}
