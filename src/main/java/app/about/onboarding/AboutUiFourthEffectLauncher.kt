/*
 * Callback that launches AboutUiFourthEffect in the stored scope on each call, so onFinished runs
 * inside that coroutine and not directly in the caller; repeated calls start separate coroutines.
 */
package app.about.onboarding

import c1.n3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AboutUiFourthEffectLauncher(
    private val scope: CoroutineScope,
    private val onFinished: () -> Unit,
    private val scrollState: n3_2,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            AboutUiFourthEffect(scrollState = scrollState, onFinished = onFinished)
        }
    }
}
