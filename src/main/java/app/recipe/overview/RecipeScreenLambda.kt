/*
 * Wraps a call to RecipeOverviewSections as a Composer-and-Int function, holding the modifier,
 * content callback and both flag values so the call can be repeated.
 */
package app.recipe.overview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class RecipeScreenLambda(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val content: (DataUpdater) -> Unit,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // The Int argument is unused; changedFlags with its low bit set passes through K.
        RecipeOverviewSections(
            modifier = modifier,
            content = content,
            androidx.activity.s_2.K(changedFlags or 1),
            defaultFlags,
            composer,
        )
    }
}
