/*
 * A no-argument function returning state.d(), reread on every call.
 */
package ui.recipes.steps

import c1.n3_2
import kotlin.jvm.internal.Lambda

class StopFlagReader(private val state: n3_2) : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean = state.d()
}
