/*
 * Collects composable lambdas in the order they are added, exposed through items.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable

class ItemList {
    val items = ArrayList<@Composable () -> Unit>()

    fun addItem(item: @Composable () -> Unit) {
        items.add(item)
    }
}
