/*
 * Shows text clipped to maxLines with an ellipsis. Only when the collapsed text overflows, it adds
 * a tappable toggle below that lifts the line limit and switches its label between show more and
 * show less.
 */
package app.brirodor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ThemeLocals
import dk.mitador.gocook.R

@Composable
fun ExpandableText(
    text: String,
    maxLines: Int,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = ThemeLocals.typography.bodyLarge.copy(color = ThemeLocals.colors.text.primary),
    buttonStyle: TextStyle = ThemeLocals.typography.button.copy(color = ThemeLocals.colors.text.primary),
) {
    var expanded by remember(text) { mutableStateOf(false) }
    // Null until the first layout, then measured once while collapsed and kept, so the toggle
    // stays visible after expanding. Both states are keyed on text, so new text resets them.
    var hasOverflow: Boolean? by remember(text) { mutableStateOf(null) }

    Column(modifier) {
        Text(text, style = textStyle,
             onTextLayout = { layoutResult ->
                 if (hasOverflow == null) hasOverflow = layoutResult.hasVisualOverflow },
             overflow = TextOverflow.Ellipsis,
             maxLines = if (expanded) Int.MAX_VALUE else maxLines)
        // Example: maxLines 3 on text needing 5 lines sets this to true and shows show more;
        // tapping raises the limit to Int.MAX_VALUE, with no ripple.
        if (hasOverflow == true)
            Text(stringResource(if (expanded) R.string.recipe_overview_show_less
                                else R.string.recipe_overview_show_more),
                 modifier = Modifier.clickable(
                     interactionSource = remember { MutableInteractionSource() },
                     indication = null) { expanded = !expanded }, style = buttonStyle)
    }
}
