package app.recipe.overview

import androidx.annotation.StringRes

/**
 * Nutrition per portion (description, shown as portion) and one row per macro.
 */
data class NutritionalInfo(
    val description: String,
    val macroItems: List<MacroItem>,
) {
    val portion get() = description

    data class MacroItem(val label: PortionLabel, val amount: String) {
        constructor(amount: String, @StringRes nameRes: Int) : this(PortionLabel(labelRes = nameRes), amount)

        val value get() = amount
    }
}
