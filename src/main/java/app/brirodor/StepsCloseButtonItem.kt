/*
 * Renders a full-width button, labeled with the close-steps string resource, as a lazy-list entry
 * that calls onClose when tapped.
 */
package app.brirodor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dk.mitador.gocook.R

internal class StepsCloseButtonItem(
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The label is looked up from resources during composition, so it follows the current
        // locale.
        ButtonComponents.labelButton(
            text = stringResource(R.string.recipe_overview_steps_close),
            onClick = onClose,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
