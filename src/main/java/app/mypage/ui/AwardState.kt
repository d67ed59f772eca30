/*
 * Describes a recipe award by string resource ids, a rank and how many recipes remain, with a
 * preset starting award.
 */
package app.mypage.ui

import dk.mitador.gocook.R

data class AwardState(
    val awardTitleId: Int,
    val awardDescriptionId: Int,
    val rank: Int,
    val remainingRecipeCount: Int,
) {
    companion object {
        /**
         * Rank zero, with five recipes still to go.
         */
        val FIRST_AWARD = AwardState(
            awardTitleId = R.string.recipe_award_title_1,
            awardDescriptionId = R.string.recipe_award_description_1,
            rank = 0,
            remainingRecipeCount = 5
        )
    }
}
