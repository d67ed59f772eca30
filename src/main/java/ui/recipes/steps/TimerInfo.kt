package ui.recipes.steps

/**
 * A timer with its comment and its duration in minutes
 */
data class TimerInfo(
    val title: String,
    val minutes: Int,
)
