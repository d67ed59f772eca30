package app.gesture

import android.content.Context
import com.google.mediapipe.tasks.vision.gesturerecognizer.GestureRecognizer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Owns the hand gesture recognizer and publishes the top gesture of each camera frame it
 * recognizes as a [GestureState].
 */
class GestureRecognizerHelper(private val context: Context) {

    /**
     * The recognizer's gesture categories. GestureEventsCollector maps them by position: VICTORY
     * and OPEN_PALM first, NONE last.
     */
    enum class GestureState(val categoryName: String) {
        VICTORY("Victory"),
        OPEN_PALM("Open_Palm"),
        CLOSED_FIST("Closed_Fist"),
        POINTING_UP("Pointing_Up"),
        THUMB_DOWN("Thumb_Down"),
        THUMB_UP("Thumb_Up"),
        I_LOVE_YOU("ILoveYou"),
        NONE("None"),
    }

    /** The open recognizer; null while none is set up. */
    var resource: GestureRecognizer? = null

    private val mutableResults = MutableSharedFlow<GestureState>(extraBufferCapacity = 64)

    /** One value per recognized frame. */
    val results: SharedFlow<GestureState> = mutableResults

    /** Opens the recognizer if none is open. */
    fun setupGestureRecognizer() {
        if (resource == null) {
            resource = GestureRecognizer.createFromOptions(context) { categoryName ->
                // A category the app does not know counts as no gesture.
                val state = GestureState.values().firstOrNull { it.categoryName == categoryName } ?: GestureState.NONE
                mutableResults.tryEmit(state)
            }
        }
    }

    /** Closes the recognizer, so no more results arrive. */
    fun clearGestureRecognizer() {
        resource?.close()
        resource = null
    }
}
