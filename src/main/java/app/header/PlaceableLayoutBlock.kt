/*
 * Places one measured child at the start-top corner, mirrored in right-to-left layouts, as a
 * reusable placement lambda.
 */
package app.header

import androidx.compose.ui.layout.Placeable

class PlaceableLayoutBlock(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
