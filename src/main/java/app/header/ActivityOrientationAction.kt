/*
 * When disposed, sets the activity's requested orientation to the value given at construction.
 */
package app.header

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult as i0_2

class ActivityOrientationAction(
    private val activity: Activity,
    private val orientation: Int
) : i0_2 {
    override fun dispose() {
        activity.requestedOrientation = orientation
    }
}
