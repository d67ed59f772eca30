/*
 * Carries resource ids for one category trophy and whether it has been received.
 */
package app.mypage.ui

data class CategoryAwardState(
    val awardTitleId: Int,
    val awardDescriptionId: Int,
    val awardIconId: Int,
    val received: Boolean
)
