/*
 * Lays out two composable slots by handing them to WeightedRow, with the first as the start slot
 * and the second as the end slot.
 */
package app.recipe.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TwoSlotComposable(
    modifier: Modifier = Modifier,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
) {
    WeightedRow(
        modifier = modifier,
        startSlot = first,
        endSlot = second,
    )
}
