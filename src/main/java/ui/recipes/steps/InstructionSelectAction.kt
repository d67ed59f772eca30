/*
 * Callback that moves an existing selection to INSTRUCTION; when mode is null it does nothing.
 */
package ui.recipes.steps

class InstructionSelectAction(
    val mode: IngredientItem?,
    val onSelected: (IngredientItem?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (mode != null) {
            onSelected(IngredientItem.INSTRUCTION)
        }
    }
}
