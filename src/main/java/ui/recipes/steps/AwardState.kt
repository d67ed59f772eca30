/*
 * Bundles the resource ids for one award's text and icon; the two companion instances act as
 * control states in AwardDialog.
 */
package ui.recipes.steps

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AwardState(
    @StringRes val awardTitleId: Int,
    @StringRes val awardDescriptionId: Int,
    @StringRes val awardTypePromptId: Int,
    @DrawableRes val awardIconId: Int,
) {
    companion object {
        val ZERO = AwardState(0, 0, 0, 0)
        val ONE = AwardState(1, 1, 1, 1)
    }
}
