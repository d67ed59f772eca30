/*
 * Holds one shared draw lambda that draws the node's content and nothing else.
 */
package app.player.controls

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal val DrawContentAction: ContentDrawScope.() -> Unit = { drawContent() }
