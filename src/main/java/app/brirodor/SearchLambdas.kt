/*
 * Supplies a search placeholder text and a small search icon as reusable composable slots, both
 * loaded from app resources and styled through ThemeLocals.
 */
package app.brirodor

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import dk.mitador.gocook.R
import app.theme.ThemeLocals

internal object SearchLambdas {
    val placeholderText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.search_input_field_placeholder),
            color = ThemeLocals.colors.search.placeholder,
            style = ThemeLocals.typography.subtitle,
        )
    }

    /**
     * A null contentDescription leaves the icon out of accessibility announcements and treats it
     * as decoration.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search_small),
            contentDescription = null,
        )
    }
}
