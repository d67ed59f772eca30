package app.navigation

import androidx.navigation.NavArgumentBuilder

/**
 * Sets only the argument type; no default value is given.
 */
val StringListNavArgument: NavArgumentBuilder.() -> Unit = {
    type = i5.h0_2.c
}
