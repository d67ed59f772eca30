/*
 * Maps each recognizer state to a controller state and emits it. A Transition result is emitted,
 * and then, after SHORT_TIMEOUT, its nextState follows, so collectors see both in order.
 */
package app.gesture

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class GestureEventsCollector {

    suspend operator fun invoke(collector: FlowCollector<GestureRecognizerController.GestureState>, state: GestureRecognizerHelper.GestureState) {
        val mappedState = state.toGestureState()
        if (mappedState is GestureRecognizerController.GestureState.Transition) {
            collector.emit(mappedState)
            delay(GestureRecognizerController.Timeouts.SHORT_TIMEOUT)
            collector.emit(mappedState.nextState)
        } else {
            collector.emit(mappedState)
        }
    }

    // Maps by the recognizer state's declaration position.
    private fun GestureRecognizerHelper.GestureState.toGestureState(): GestureRecognizerController.GestureState {
        // Ordinals 0, 1 and 7 give Failed, Paused and Running, and any other ordinal, such as 3,
        // gives Stopped. Reordering the helper's enum changes this mapping.
        return when (ordinal) {
            0 -> GestureRecognizerController.GestureState.Failed
            1 -> GestureRecognizerController.GestureState.Paused
            7 -> GestureRecognizerController.GestureState.Running
            else -> GestureRecognizerController.GestureState.Stopped
        }
    }
}
