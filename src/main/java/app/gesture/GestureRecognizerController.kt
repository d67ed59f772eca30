package app.gesture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration.Companion.seconds

/**
 * Hands-free navigation: recognizes hand gestures while running and reports them as
 * [GestureState]s. A gesture counts only once it has been held for [ValidationDuration].
 */
abstract class GestureRecognizerController {

    sealed class GestureState {
        /** Recognizing, no gesture held. */
        object Running : GestureState()

        /** An open palm is being held and not yet counted. */
        object Paused : GestureState()

        /** A victory sign is being held and not yet counted. */
        object Failed : GestureState()

        /** An open palm was held long enough: go to the next step. */
        object Idle : GestureState()

        /** A victory sign was held long enough: go to the previous step. */
        object Starting : GestureState()

        /** A hand shows some other gesture. */
        object Stopped : GestureState()

        /** Shown for Timeouts.SHORT_TIMEOUT before [nextState]. */
        object Transition : GestureState() {
            val nextState: GestureState = Running
        }
    }

    object Timeouts {
        val SHORT_TIMEOUT = ValidationDuration
    }

    abstract fun start()

    abstract fun stop()

    abstract fun release()

    abstract fun isRunning(): Boolean

    @get:JvmName("isRunningState")
    val isRunning: Boolean
        get() = isRunning()

    /** The recognized states, counted gestures included, while collected. */
    abstract fun events(): Flow<GestureState>

    /** The latest state [events] gave. */
    abstract fun state(): State<GestureState>

    @Composable
    fun collectResultsAsState(): State<GestureState> = state()

    companion object {
        val ValidationDuration = 1.seconds
    }
}
