/*
 * Wraps Material's Button in three reusable composables for this app. outlinedButton is a flat
 * pill with a minimum height of 42dp, filled with a theme color. labelButton puts themed text on
 * top of it. selectableChip is a square, full-width button whose colors depend on whether it is
 * selected. All colors and text styles are read from ThemeLocals during composition, so each
 * button follows the theme in effect where it is placed.
 */
package app.brirodor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.text.displayText
import app.theme.ThemeLocals

@Composable
fun outlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    color: Color = ThemeLocals.colors.button.container,
    content: @Composable () -> Unit
) {
    // Every elevation state is 0dp, so the button stays flat even when pressed or hovered.
    // RoundedCornerShape(50) rounds each corner by half the shorter side, which gives fully round
    // ends.
    Button(
        onClick = onClick,
        border = border,
        modifier = modifier
            .defaultMinSize(minHeight = 42.dp),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
            hoveredElevation = 0.dp,
        ),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults
            .buttonColors(
                backgroundColor = color,
            ),
        contentPadding = PaddingValues(12.dp)
    ) {
        content.invoke()
    }
}

@Composable
fun labelButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the content is customised here. Accent text in the labelSmall style sits on the default
    // container color, and no border is drawn.
    outlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = null,
    ) {
        Text(
            text = displayText(text),
            color = ThemeLocals.colors.text.accent,
            style = ThemeLocals.typography.labelSmall,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun selectableChip(
    label: String,
    modifier: Modifier,
    selected: Boolean,
    onSelect: () -> Unit
) {
    // Both vals are assigned exactly once in either branch. Selected means accent text on the
    // selected background; otherwise regular text on the surface background.
    val contentColor: Color
    val containerColor: Color
    if (selected) {
        contentColor = ThemeLocals.colors.text.accent
        containerColor = ThemeLocals.colors.background.selected
    } else {
        contentColor = ThemeLocals.colors.text.regular
        containerColor = ThemeLocals.colors.background.surface
    }
    // The chip may be smaller than the minimum touch target size
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Square corners and no elevation make chips placed side by side look flush. The disabled
        // colors are the enabled ones at 0.5 alpha. The reduced vertical padding of 8dp keeps the
        // chip short.
        Button(
            onClick = onSelect,
            modifier = modifier
                .fillMaxWidth(),
            elevation = null,
            shape = RoundedCornerShape(0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = containerColor,
                contentColor = contentColor,
                disabledBackgroundColor = containerColor.copy(alpha = 0.5f),
                disabledContentColor = contentColor.copy(alpha = 0.5f),
            ),
            contentPadding = PaddingValues(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
        ) {
            // The content is a ButtonItem built from the label and the same contentColor, so its
            // text color follows the selected state together with the container.
            with(ButtonItem(text = label, color = contentColor)) { invoke() }
        }
    }
}
