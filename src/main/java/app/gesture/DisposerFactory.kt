/*
 * Supplies the disposal result for a Compose DisposableEffect.
 */
package app.gesture

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposerFactory(private val coordinator: CameraGestureController) : Function1<DisposableEffectScope, DisposableEffectResult> {

    /**
     * Ignores the scope and wraps the controller, so disposing the effect tears it down.
     */
    override fun invoke(value: DisposableEffectScope): DisposableEffectResult = GestureCoordinatorDisposer(coordinator)
}
