/*
 * Holds four activity counts for the profile page, each defaulting to zero.
 */
package app.mypage.ui

data class ActivityState(
    val recipes: Int = 0,
    val trophies: Int = 0,
    val videos: Int = 0,
    val favorites: Int = 0,
)
