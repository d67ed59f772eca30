/*
 * Handles a sheet choice in a fixed order. It forwards the choice first, then logs a view event
 * with the recipe id and title for the summary or tools sheet. Last, it launches sheetCoroutine on
 * the state without waiting for it.
 */
package app.recipe.overview

import analytics.AnalyticsTracker
import c1.n3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetSelectionHandler(
    val onSheetSelected: (RecipeSheetType) -> Unit,
    val tracker: AnalyticsTracker?,
    val sheetData: Recipe,
    val scope: CoroutineScope,
    val state: n3_2
) : (RecipeSheetType) -> Unit {
    override fun invoke(sheet: RecipeSheetType) {
        onSheetSelected(sheet)
        // Other sheet types log nothing, and a null tracker skips logging for every type.
        when (sheet) {
            RecipeSheetType.SUMMARY -> tracker?.trackViewSummary(sheetData.id, sheetData.headerInfo.title)
            RecipeSheetType.TOOLS -> tracker?.trackViewTools(sheetData.id, sheetData.headerInfo.title)
            else -> {}
        }
        scope.launch { sheetCoroutine(state) }
    }
}
