/*
 * Reports readiness as true only while the controller's running state is true and its permission
 * status is Granted. Inside snapshotFlow, reading runningState lets changes to it trigger a
 * re-check.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.gesture

import com.google.accompanist.permissions.PermissionStatus

class IsReadyStateCheck(private val coordinator: CameraGestureController) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return if (coordinator.runningState.value) {
            coordinator.permissionManager.status == PermissionStatus.Granted
        } else {
            false
        }
    }
}
