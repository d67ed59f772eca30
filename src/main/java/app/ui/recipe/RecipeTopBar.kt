/*
 * Composable top bar for a recipe screen: a back arrow and the parent category name on the left,
 * with a logo pushed to the right. The whole row is clickable and calls onBackPressed, so tapping
 * the title or the logo also navigates back.
 */
package app.ui.recipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.mitador.gocook.R
import app.theme.ThemeLocals

@Composable
fun RecipeTopBar(
    parentCategory: String,
    onBackPressed: () -> Unit
) {
    Box(
        Modifier
            .background(ThemeLocals.colors.background.primary)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top))
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .clickable(onClick = onBackPressed)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_left),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = ThemeLocals.colors.icon.secondary
            )
            Text(
                parentCategory,
                modifier = Modifier.padding(start = 4.dp).align(Alignment.CenterVertically),
                color = ThemeLocals.colors.text.secondary,
                style = ThemeLocals.typography.headlineLarge
            )
            // The weighted spacer takes the leftover width, which pushes the logo to the end of
            // the row.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_logo),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
