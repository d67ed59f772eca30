/*
 * On effect disposal, this shuts down the controller's executor, unbinds all camera use cases and
 * closes the helper's resource, then clears it.
 */
package app.gesture

import androidx.compose.runtime.DisposableEffectResult

class GestureCoordinatorDisposer(private val coordinator: CameraGestureController) : DisposableEffectResult {

    override fun dispose() {
        coordinator.executor.shutdown()
        coordinator.cameraProvider?.unbindAll()
        coordinator.helper.resource?.close()
        coordinator.helper.resource = null
    }
}
