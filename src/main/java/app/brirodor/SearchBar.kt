/*
 * Draws a pill-shaped, tappable search bar that looks like a text field but takes no text input.
 * SearchBar fixes the icon, the placeholder, the themed colors and a layered modifier chain, then
 * hands them all to ActionButton. ActionButton lays the optional icons and placeholder out in a
 * weighted row and runs the callback on a tap anywhere in it. Of the TextFieldColors it receives,
 * only the background color is read.
 */
package app.brirodor
import app.brirodor.SearchLambdas.searchIcon
import app.brirodor.SearchLambdas.placeholderText

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.modifiers.composedStyle
import app.theme.ThemeLocals

/**
 * No trailing icon is passed, so the row ends with spacers alone.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    onSearch: () -> Unit
) {
    // Modifier order matters. The gradient covers the outer padding too and fades from transparent
    // to the base background within the top tenth. The border and the 41dp height then apply
    // inside that padding. RoundedCornerShape(100) gives fully rounded ends.
    ActionButton(
        leadingIcon = searchIcon,
        placeholder = placeholderText,
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    0f to ThemeLocals.colors.background.base.copy(alpha = 0f),
                    0.1f to ThemeLocals.colors.background.base,
                )
            )
            .padding(top = 16.dp, bottom = 24.dp, start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .composedStyle()
            .border(
                width = 2.dp,
                color = ThemeLocals.colors.surface.light,
                shape = RoundedCornerShape(100),
            )
            .height(41.dp),

        colors = TextFieldDefaults.textFieldColors(
            textColor = ThemeLocals.colors.surface.light,
            cursorColor = ThemeLocals.colors.surface.light,
            backgroundColor = ThemeLocals.colors.surface.medium,
            focusedIndicatorColor = Color.Unspecified,
            unfocusedIndicatorColor = Color.Unspecified,
            trailingIconColor = ThemeLocals.colors.accent.light,
            placeholderColor = ThemeLocals.colors.surface.dark,
        ),
        onClick = onSearch
    )
}


/**
 * Uses TextFieldColors only as a color source, and enabled only selects the background color from
 * it.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,

    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    // The whole row, spacers included, is the tap target.
    Row(
        modifier = modifier
            .background(colors.backgroundColor(enabled).value, RoundedCornerShape(100))
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights split the width left after the unweighted icons: spacers 0.1, 0.1, 0.2 and 0.1
        // against the box's 1, so out of 1.5 the box gets two thirds.
        Spacer(Modifier.weight(0.1f))

        if (leadingIcon != null)
            leadingIcon()

        Spacer(Modifier.weight(0.1f))

        // The box keeps its weighted width even when placeholder is null, so the icons stay in
        // place.
        Box(modifier = Modifier.weight(1f)) {
            if (placeholder != null)
                placeholder()
        }

        Spacer(Modifier.weight(0.2f))

        // Without a trailing icon, the last two spacers together take 0.3 of the weight after the
        // box.
        if (trailingIcon != null)
            trailingIcon()

        Spacer(Modifier.weight(0.1f))
    }
}
