/*
 * Starts the gesture recognizer controller, then calls onDone, then c on state, in that order.
 */
package dk.mitador.gocook.ui.recipes.steps

import c1.n3_2
import app.gesture.GestureRecognizerController

internal suspend fun FourthEffectCoroutine(
    action: GestureRecognizerController,
    onDone: Function0<Unit>,
    state: n3_2,
) {
    action.start()
    onDone()
    state.c()
}
