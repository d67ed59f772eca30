@file:OptIn(ExperimentalPermissionsApi::class, ExperimentalCoroutinesApi::class)

package app.gesture

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Recognizes hand gestures from the camera while running and the camera permission is granted.
 * The recognizer is opened when both hold and closed when either stops holding.
 */
class CameraGestureController(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    val permissionManager: PermissionState,
) : GestureRecognizerController() {

    val runningState: MutableState<Boolean> = mutableStateOf(false)

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** The camera the frames come from; none while the recognizer's stand-in feeds the results. */
    var cameraProvider: ProcessCameraProvider? = null

    val helper = GestureRecognizerHelper(context)

    private val currentState = mutableStateOf<GestureState>(GestureState.Running)

    private var coordinator: Job? = null

    /** Set by the first start, the one the screen makes as it opens. */
    private var opened = false

    override fun start() {
        // The start on opening resumes hands-free only where it was enabled before, so the camera
        // is allowed; it asks for nothing. Later starts come from the user (the onboarding, the
        // gesture button) and ask for the camera when needed.
        if (!opened) {
            opened = true
            if (!permissionManager.status.isGranted) return
        }
        if (coordinator == null) {
            coordinator = lifecycleOwner.lifecycleScope.launch { GestureCoordinatorEffect(this@CameraGestureController)() }
        }
        if (!permissionManager.status.isGranted) {
            permissionManager.launchPermissionRequest()
        }
        runningState.value = true
    }

    override fun stop() {
        runningState.value = false
    }

    override fun release() {
        coordinator?.cancel()
        GestureCoordinatorDisposer(this).dispose()
    }

    override fun isRunning(): Boolean = runningState.value

    override fun state(): State<GestureState> = currentState

    override fun events(): Flow<GestureState> {
        // No result for a while means no hand: GestureRecognizerFlow follows each result by NONE.
        val recognized = helper.results.transformLatest { GestureRecognizerFlow()(this, it) }
        // A gesture held on gives the same result frame after frame; it passes again only after
        // RepeatAfter, which lets a gesture held on count once more.
        val changes = flow { DistinctUntilChangedWithTimeout(recognized, RepeatAfter.inWholeMilliseconds)(this) }
        return changes
            .transform { GestureEventsCollector()(this, it) }
            .transformLatest { state ->
                emit(state)
                // A palm or a victory sign counts once it has been held for ValidationDuration; a
                // change before then cancels it.
                val counted = when (state) {
                    GestureState.Paused -> GestureState.Idle
                    GestureState.Failed -> GestureState.Starting
                    else -> null
                }
                if (counted != null) {
                    delay(ValidationDuration)
                    emit(counted)
                }
            }
            .onEach { currentState.value = it }
    }

    private companion object {
        val RepeatAfter = ValidationDuration * 2
    }
}
