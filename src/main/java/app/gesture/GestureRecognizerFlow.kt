/*
 * Emits the given recognizer state and then, after 500 ms, emits NONE, so each state is followed
 * by a reset.
 */
package app.gesture

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class GestureRecognizerFlow {

    suspend operator fun invoke(collector: FlowCollector<GestureRecognizerHelper.GestureState>, state: GestureRecognizerHelper.GestureState) {
        collector.emit(state)
        delay(500L)
        collector.emit(GestureRecognizerHelper.GestureState.NONE)
    }
}
