/*
 * Draws a 24dp clear icon, tinted by the theme, that calls onClick when tapped. It passes a null
 * content description, so accessibility services get no label for it.
 */
package app.brirodor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import dk.mitador.gocook.R
import androidx.compose.ui.res.painterResource

@Composable
fun ClearIconContent(onClick: () -> Unit) {
    Icon(
        painter = painterResource(id = R.drawable.ic_clear),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clickable(onClick = onClick),
        tint = ThemeLocals.colors.icon.tint
    )
}
