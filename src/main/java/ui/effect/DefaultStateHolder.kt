/*
 * Defines a composition local of ValueListener, defaulting to ValueListener.instance when none is
 * provided.
 */
package ui.effect

import androidx.compose.runtime.compositionLocalOf as k0_2
import androidx.compose.runtime.structuralEqualityPolicy

object DefaultStateHolder {
    val defaultPolicy = k0_2<ValueListener>(structuralEqualityPolicy()) { ValueListener.instance }
}
