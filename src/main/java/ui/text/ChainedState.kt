/*
 * Reports a change when this state's value, or any parent's, is no longer identical to its value
 * at construction.
 */
package ui.text

import g1.m3_2

class ChainedState(
    val state: m3_2<Any?>,
    val parent: ChainedState?
) {
    val initialValue = state.value

    val hasChanged: Boolean
        get() {
            val isValueChanged = state.value !== initialValue
            return if (!isValueChanged) {
                parent?.hasChanged ?: false
            } else true
        }
}
