/*
 * Callback that clears the selection when INSTRUCTION is already chosen, and otherwise selects
 * INSTRUCTION, including when nothing is selected.
 */
package ui.recipes.steps

class InstructionToggleAction(
    val mode: IngredientItem?,
    val onSelected: (IngredientItem?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (mode == IngredientItem.INSTRUCTION) {
            onSelected(null)
        } else {
            onSelected(IngredientItem.INSTRUCTION)
        }
    }
}
