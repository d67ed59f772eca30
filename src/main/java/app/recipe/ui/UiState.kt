/*
 * Screen state: selected item index plus the items; defaults describe nothing.
 */
package app.recipe.ui

data class UiState(
    val selectedIndex: Int = 0,
    val items: List<ItemDetail> = emptyList(),
)
