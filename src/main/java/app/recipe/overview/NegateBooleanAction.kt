/*
 * Reports the inverse of the value captured at construction, so an action built with true sends
 * false.
 */
package app.recipe.overview

class NegateBooleanAction(
    val onChanged: (Boolean) -> Unit,
    val value: Boolean,
) : () -> Unit {
    override fun invoke() {
        onChanged(!value)
    }
}
