/*
 * Holds fixed-height spacers for lazy-list items as object properties, so each lambda is created
 * once and the same instance is reused every time it is passed.
 */
package app.brirodor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ItemSpacerLambdas {
    val spacer32: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(32.dp)) }
    val spacer24First: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
    /**
     * The three 24.dp spacers draw the same thing but are separate lambda objects.
     */
    val spacer24Second: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
    val spacer24Third: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}
