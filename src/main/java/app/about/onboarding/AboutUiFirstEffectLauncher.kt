/*
 * Callback that launches AboutUiFirstEffect in the stored scope on each call and returns at once
 * without waiting for it.
 */
package app.about.onboarding

import c1.n3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AboutUiFirstEffectLauncher(
    private val scrollState: n3_2,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch { AboutUiFirstEffect(scrollState = scrollState) }
    }
}
