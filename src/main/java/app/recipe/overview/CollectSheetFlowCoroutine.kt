/*
 * Turns a Compose float state into system bar colors: snapshotFlow reads the state through
 * FloatStateGetter, FloatToBooleanCollector sits between the flow and BooleanFlowCollector, and
 * BooleanFlowCollector applies the matching theme colors.
 */
package app.recipe.overview

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.systembars.SystemBarController
import app.theme.ThemeColors
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends as long as the calling coroutine runs, because a snapshot flow does not complete by
 * itself.
 */
suspend fun collectSheetFlow(progress: State<Float>, indicator: SystemBarController) {
    // The progress values are mapped to a flag before they reach the bar collector.
    snapshotFlow(FloatStateGetter(progress))
        .collect(FloatToBooleanCollector(BooleanFlowCollector(indicator)))
}

class FloatStateGetter(
    val progress: State<Float>,
) : () -> Float {
    override fun invoke(): Float = progress.value
}

class BooleanFlowCollector(
    val indicator: SystemBarController,
) : FlowCollector<Boolean> {
    /**
     * A true flag applies the expanded theme colors and false applies the collapsed ones.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            indicator.applyColors(ThemeColors.Expanded)
        } else {
            indicator.applyColors(ThemeColors.Collapsed)
        }
    }
}
