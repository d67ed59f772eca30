/*
 * Suspend function that calls c on the given state and returns.
 */
package dk.mitador.gocook.ui.recipes.steps

import c1.n3_2

internal suspend fun FifthEffectCoroutine(state: n3_2) {
    state.c()
}
