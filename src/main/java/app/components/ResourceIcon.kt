package app.components

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * A drawable resource drawn as an icon in its own colours.
 */
@Composable
fun ResourceIcon(@DrawableRes res: Int, modifier: Modifier = Modifier) {
    Icon(painterResource(res), contentDescription = null, modifier = modifier, tint = Color.Unspecified)
}
