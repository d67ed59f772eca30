package ui.effect

/**
 * The listener used where none is provided: it ignores every value.
 */
class NoOpValueListener : ValueListener {
    override fun onValueChanged(value: Boolean) {}
}
