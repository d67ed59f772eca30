/*
 * Returns the state's current value; reading it during composition subscribes the caller.
 */
package app.moderation

import androidx.compose.runtime.State

fun FloatStateValue(state: State<Float>) = state.value
