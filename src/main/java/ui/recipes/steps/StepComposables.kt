/*
 * Holds reusable composable lambdas for the step screen: an empty one, one showing AnimatedToggle,
 * and two navigation hint variants. Both hints pass the same string resource and secondary text
 * color.
 */
package ui.recipes.steps

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import c1.e6_2
import dk.mitador.gocook.R
import h.y_2
import o0.s_2

object StepComposables {
    /**
     * Emits nothing when invoked.
     */
    val conditionalLambda: @Composable () -> Unit = {
    }
    val contentLambda: @Composable () -> Unit = {
        AnimatedToggle()
    }
    /**
     * Needs an s_2 receiver to run; adds 16dp horizontal padding and caption style, where the
     * hidden variant uses no padding and overline style.
     */
    val navigationHintLambda: @Composable s_2.() -> Unit = {
        e6_2.b(
            y_2.N(R.string.stey_by_step_gestures_navigation_hint),
            color = ThemeLocals.getColors().text.secondary,
            modifier = Modifier.padding(
                horizontal = 16.dp
            ),
            style = ThemeLocals.getTypography().caption
        )
    }
    val navigationHintHiddenLambda: @Composable s_2.() -> Unit = {
        e6_2.b(
            y_2.N(R.string.stey_by_step_gestures_navigation_hint),
            color = ThemeLocals.getColors().text.secondary,
            style = ThemeLocals.getTypography().overline
        )
    }
}
