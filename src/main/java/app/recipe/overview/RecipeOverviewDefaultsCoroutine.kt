/*
 * Suspends on the state's e call; SheetSelectionHandler launches it after each sheet selection.
 */
package app.recipe.overview

import c1.n3_2

suspend fun sheetCoroutine(state: n3_2) {
    state.e()
}
