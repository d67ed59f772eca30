/*
 * Lists the four bottom-bar tabs, pairing each route string with a label string resource and an
 * icon drawable resource.
 */
package app.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.mitador.gocook.R

/**
 * Declaration order sets each entry's ordinal and the order values() returns.
 */
enum class BottomNavItem(val route: String, @param:StringRes val labelRes: Int, @param:DrawableRes val iconRes: Int) {
    RECIPES("recipes", R.string.bottom_bar_recipes, R.drawable.ic_nav_recipes),
    SCHOOL("school", R.string.bottom_bar_cook_school, R.drawable.ic_nav_cookschool),
    SEARCH("search", R.string.bottom_bar_search, R.drawable.ic_nav_search),
    PROFILE("profile", R.string.bottom_bar_profile, R.drawable.ic_nav_profile),
}
