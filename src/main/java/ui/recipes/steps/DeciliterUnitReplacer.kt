/*
 * Returns the unit text with every space-bounded " dl. " spelled out as deciliter.
 */
package ui.recipes.steps

val DeciliterUnitReplacer: (Ingredient) -> String = { ingredient ->
    ingredient.unit.replace(
        oldValue = " dl. ",
        newValue = " deciliter ",
    )
}
