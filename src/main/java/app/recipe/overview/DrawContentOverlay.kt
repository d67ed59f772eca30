/*
 * Draws the content first and then paints the brush over the full bounds, so the brush lies on top
 * as an overlay.
 */
package app.recipe.overview

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class DrawContentOverlay(
    val brush: Brush,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawRect(brush)
    }
}
