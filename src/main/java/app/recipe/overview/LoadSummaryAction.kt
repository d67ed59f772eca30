/*
 * Each invocation launches loadSummary on the given scope and returns without waiting for it to
 * finish.
 */
package app.recipe.overview

import c1.n3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadSummaryAction(
    val state: n3_2,
    val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch { loadSummary(state) }
    }
}
