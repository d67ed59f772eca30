/*
 * Suspending step that only calls c() on the given scrollState.
 */
package app.about.onboarding

import c1.n3_2

internal suspend fun AboutUiFirstEffect(
    scrollState: n3_2,
) {
    scrollState.c()
}
