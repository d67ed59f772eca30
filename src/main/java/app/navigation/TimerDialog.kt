/*
 * Immutable pair of recipe and timer names that compare by value.
 */
package app.navigation

data class TimerDialogArgs(
    val recipeName: String,
    val timerName: String,
)
