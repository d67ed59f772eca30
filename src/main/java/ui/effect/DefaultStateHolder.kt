package ui.effect

import g1.k0_2
import g1.p3_2

object DefaultStateHolder {
    /**
     * The lambda supplies ValueListener.instance as the fallback value.
     */
    val defaultPolicy = k0_2<ValueListener>(p3_2.a) { ValueListener.instance }
}
