/*
 * Packages the arguments of one StepContent call into a function object, so the composable can be
 * passed around and invoked later without arguments.
 */
package ui.recipes.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs StepContent with the captured arguments.
class RecipeStepContentLambda(
    private val step: RecipeStep,
    private val onTextClick: (String) -> Unit,
    private val onHeadlineClick: (String) -> Unit,
    private val selectedItem: IngredientItem?,
    private val onItemSelected: (IngredientItem?) -> Unit,
    private val modifier: Modifier,
) {
    /**
     * Marked composable, so it may only be invoked from composition.
     */
    @Composable
    operator fun invoke() {
        StepContent(
            step,
            onTextClick,
            onHeadlineClick,
            selectedItem,
            onItemSelected,
            modifier
        )
    }
}
