/*
 * Turns the controller's readiness check into a snapshot flow and hands each changed value to
 * RunningStateCollector. A null controller does nothing.
 */
package app.gesture

import androidx.compose.runtime.snapshotFlow
import app.gesture.IsReadyStateCheck as ControllerLambda

class GestureCoordinatorEffect(private val coordinator: CameraGestureController?) {

    suspend operator fun invoke() {
        if (coordinator != null) {
            snapshotFlow(ControllerLambda(coordinator)).collect(RunningStateCollector(coordinator))
        }
    }
}
