/*
 * Holds fixed composable lambdas for the search screen: the input field's placeholder text and
 * search icon, and a heading for previous searches. Each reads its colors and text style from
 * ThemeLocals when it runs, so it follows whatever theme is current at that point.
 */
package app.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import dk.mitador.gocook.R

object SearchComposables {
    /**
     * Uses the input placeholder color and the subtitle style so the hint looks different from
     * typed text.
     */
    val placeholderLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.search_input_field_placeholder),
            color = ThemeLocals.colors.input.placeholder,
            style = ThemeLocals.typography.subtitle
        )
    }
    /**
     * With contentDescription null, accessibility services give this icon no spoken label.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_small),
            contentDescription = null
        )
    }
    /**
     * Has a LazyItemScope receiver so it can be passed straight to a lazy list item; it leaves
     * 16dp of space under the heading.
     */
    val previousSearchesTitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.search_previous_searches),
            style = ThemeLocals.typography.headlineLarge,
            color = ThemeLocals.colors.text.heading,
            modifier = Modifier.padding(bottom = 16.dp)
        )
    }
    /**
     * Draws the same text, style, color and padding as previousSearchesTitleLambda, but changing
     * one does not change the other.
     */
    val previousSearchesLabelLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.search_previous_searches),
            style = ThemeLocals.typography.headlineLarge,
            color = ThemeLocals.colors.text.heading,
            modifier = Modifier.padding(bottom = 16.dp)
        )
    }
    /**
     * Also matches previousSearchesTitleLambda exactly; each of the three must be edited
     * separately.
     */
    val previousSearchesHeadingLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.search_previous_searches),
            style = ThemeLocals.typography.headlineLarge,
            color = ThemeLocals.colors.text.heading,
            modifier = Modifier.padding(bottom = 16.dp)
        )
    }
}
