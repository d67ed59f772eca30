/*
 * Wraps a TextLinkButton call in a composable function object, so the stored text, click handler
 * and modifier can be passed along as a value and rendered later.
 */
package app.about.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AboutUiButtonRecompose(
    private val text: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextLinkButton(
            text = text,
            onClick = onClick,
            modifier = modifier,
        )
    }
}
