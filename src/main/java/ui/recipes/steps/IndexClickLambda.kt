/*
 * Turns a per-index click callback into a no-argument click bound to one index.
 */
package ui.recipes.steps

class IndexClickLambda(private val index: Int, private val onClick: (Int) -> Unit) : () -> Unit {
    override fun invoke() = onClick(index)
}
