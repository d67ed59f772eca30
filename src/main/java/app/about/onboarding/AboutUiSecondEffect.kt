/*
 * Calls onFinished first, then suspends on scrollState.c(), so the callback has already run when
 * c() starts.
 */
package app.about.onboarding

import c1.n3_2

internal suspend fun AboutUiSecondEffect(
    scrollState: n3_2,
    onFinished: () -> Unit,
) {
    onFinished()

    scrollState.c()
}
