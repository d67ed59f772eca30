/*
 * Suspends on the state's c call, the same call that loadSteps and loadSummary make.
 */
package app.recipe.overview

import c1.n3_2

suspend fun loadTools(state: n3_2) {
    state.c()
}
