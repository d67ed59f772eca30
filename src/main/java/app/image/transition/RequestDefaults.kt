package app.image.transition

import androidx.compose.ui.unit.Constraints

/**
 * Flag value of zero, alongside a private fixed 0x0 Constraints instance.
 */
val DEFAULT_FLAGS = 0

private val zeroConstraints = Constraints.fixed(0, 0)
