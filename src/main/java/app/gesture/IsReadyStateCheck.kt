package app.gesture

import app.permission.PermissionStatus

class IsReadyStateCheck(private val coordinator: CameraGestureController) : Function0<Boolean> {

    override fun invoke(): Boolean {
        // Permission is queried only while running. A stopped coordinator is never ready.
        return if (coordinator.runningState.value) {
            coordinator.permissionManager.getStatus() == PermissionStatus.Granted
        } else {
            false
        }
    }
}
