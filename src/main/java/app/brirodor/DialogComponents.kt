/*
 * Builds a full-width card with rounded top corners. It stacks a small grey handle bar, a title
 * row with a close icon, and the caller's content. titledCard composes roundedBox and
 * ClearIconContent. The close icon alone receives NoIndication, under the alias DialogIndication,
 * as its LocalIndication.
 */
package app.brirodor
import app.brirodor.NoIndication as DialogIndication

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme.ThemeLocals

/**
 * Corners are given as topStart, topEnd, bottomEnd, bottomStart. Only the top two are rounded by
 * 8dp, so the card sits square against whatever is below it.
 */
val cardShape = RoundedCornerShape(
    8.dp,
    8.dp,
    0.dp,
    0.dp
)

@Composable
fun titledCard(
    title: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = ThemeLocals.colors.text.regular,
    content: @Composable () -> Unit
) {
    Surface(
        modifier
            .fillMaxWidth(),
        shape = cardShape,
        color = ThemeLocals.colors.background.surface
    ) {
        // The padding adds 8dp above and 16dp on each side. Centering horizontally places the
        // handle bar in the middle of the top edge.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            roundedBox()
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // weight(1f) gives the title all width left after the icon. A long title therefore
                // wraps instead of pushing the close icon out of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    color = color,
                    text = title,
                    style = ThemeLocals.typography.headlineLarge
                )
                // The provider is scoped to the icon, so the title and the caller's content keep
                // the ambient indication.
                CompositionLocalProvider(LocalIndication provides DialogIndication) {
                    ClearIconContent(onCloseClick)
                }
            }
            // Caller content follows the title row directly, with no spacer between them.
            content()
        }
    }
}

@Composable
fun roundedBox(
    modifier: Modifier = Modifier,
    color: Color = Color(0xFFD9D9D9),
    width: Dp = 32.dp
) {
    // The background is set before the size. The default color is a fixed grey rather than a theme
    // color. With the defaults, the bar is 32dp by 8dp with fully rounded ends.
    Box(
        modifier = modifier
            .background(
                color,
                shape = RoundedCornerShape(100)
            )
            .size(
                width = width,
                height = 8.dp
            )
    )
}
