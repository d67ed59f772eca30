package app.mypage.ui

import androidx.compose.ui.layout.Placeable

// Places the given placeable at the top-left corner of its layout
class PlaceAtOrigin(
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Uses place, not placeRelative, so the position is not mirrored in RTL.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable.place(0, 0)
        }
    }
}
