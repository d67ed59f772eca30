/*
 * Enumerates the two dialog destinations as named constants.
 */
package app.navigation

enum class DialogRoute {
    TIMER_DIALOG,
    FAVORITE_ONBOARDING
}
