/*
 * Binds a fixed visible flag to content taking a Boolean, giving composable content that takes
 * only a composer and change flags.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composer

class BooleanContentLambda(
        private val content: (Boolean, Composer, Int) -> Unit,
        private val visible: Boolean
    ) : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Passes 0 for the change flags, so the wrapped content cannot treat visible as
                // unchanged and skip on that basis.
                content(visible, composer, 0)
            }
        }
    }
