/*
 * Copies progress into the layer's alpha: 0 is invisible, 1 fully opaque.
 */
package app.moderation

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

fun GraphicsLayerScope.FadeAlphaLayer(progress: State<Float>) {
    alpha = progress.value
}
