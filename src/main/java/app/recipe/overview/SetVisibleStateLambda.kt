/*
 * Stores each received value in visibleState, so composables that read that state recompose.
 */
package app.recipe.overview

import androidx.compose.runtime.MutableState

class SetVisibleStateLambda(
    val visibleState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        visibleState.value = value
    }
}
