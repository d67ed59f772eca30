/*
 * True while progress is below 0.1; 0.05 gives true, 0.1 false.
 */
package app.moderation

import androidx.compose.runtime.State

fun IsFadedOut(progress: State<Float>) = progress.value < .1f
