/*
 * Renders one line of button-styled text in a caller-supplied color inside a Row, where
 * alignByBaseline lines it up with sibling texts along their baselines.
 */
package app.brirodor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.nonScaledSp as y
import app.theme.ThemeLocals

internal class ButtonItem(
    private val text: String,
    private val color: Color,
) {
    @Composable
    operator fun RowScope.invoke() {
        // Converting the style's size to a whole number drops any fraction, so a 14.5 size becomes
        // 14 before it is passed on; maxLines = 1 keeps the label on one line.
        Text(
            text = text,
            modifier =
                Modifier.alignByBaseline(),
            color = color,
            // Font size derived from the whole-number size of the button style
            fontSize = y(ThemeLocals.typography.button.fontSize.value.toInt()),
            maxLines = 1,
            style = ThemeLocals.typography.button,
        )
    }
}
