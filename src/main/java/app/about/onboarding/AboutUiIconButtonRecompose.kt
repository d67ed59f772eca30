/*
 * Composable function object that renders an IconLinkButton from stored text, icon resource id,
 * click handler and modifier, so a caller can hand over this button as a value and render it
 * later.
 */
package app.about.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AboutUiIconButtonRecompose(
    private val text: String,
    private val iconResId: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconLinkButton(
            text = text,
            iconResId = iconResId,
            onClick = onClick,
            modifier = modifier,
        )
    }
}
