/*
 * PopUpTo config that keeps the target entry on the stack.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

val PopUpToNotInclusiveOverview: (PopUpToBuilder.() -> Unit) = {
    inclusive = false
}
