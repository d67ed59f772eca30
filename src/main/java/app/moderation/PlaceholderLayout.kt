/*
 * Places the given placeable at the origin, mirrored under right-to-left layout.
 */
package app.moderation

import androidx.compose.ui.layout.Placeable

fun Placeable.PlacementScope.PlaceholderLayout(measurable: Placeable) {
    measurable.placeRelative(0, 0)
}
