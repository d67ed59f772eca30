/*
 * Callback for Boolean value changes, with a shared default listener instance.
 */
package ui.effect

interface ValueListener {
    fun onValueChanged(value: Boolean)

    companion object ListenerDefaults {
        val instance = NoOpValueListener()
    }
}
