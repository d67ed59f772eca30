/*
 * Adapts content that takes only a composer into the three-argument content an animated visibility
 * block expects.
 */
package ui.recipes.steps

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

/** Content of an animated visibility block. */
class AnimatedVisibilityContentLambda(
    private val content: (Composer, Int) -> Unit
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The scope and incoming change flags are dropped, and 0 is passed so the content is not
        // told any parameter is unchanged.
        content(composer, 0)
    }
}
