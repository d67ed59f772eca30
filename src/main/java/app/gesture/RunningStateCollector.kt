package app.gesture

import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens the coordinator's recognizer when it becomes ready (running with the camera permission)
 * and closes it when it no longer is.
 */
class RunningStateCollector(private val coordinator: CameraGestureController) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            coordinator.helper.setupGestureRecognizer()
        } else {
            coordinator.helper.clearGestureRecognizer()
        }
    }
}
