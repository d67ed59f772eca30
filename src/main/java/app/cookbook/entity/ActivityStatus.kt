/*
 * Plain value holder for four activity counts; equality compares all four.
 */
package app.cookbook.entity

data class ActivityStatus(
    val recipes: Int,
    val trophies: Int,
    val videos: Int,
    val favorites: Int
)
