/*
 * Draws the list's top header at a height equal to padding, followed by a fixed 90 dp gap before
 * the content body.
 */
package app.moderation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ModeratedContentItem(
    state: ComposableLambdaState,
    onClick: () -> Unit,
    padding: Dp
) {
    Column {
        // onClick goes both to the header and to the clickable modifier, so a tap anywhere in the
        // header's padding-high area fires it.
        ModeratedContentHeader(
            state,
            onClick,
            Modifier.height(padding).clickable(onClick = onClick)
        )
        Spacer(Modifier.height(90.dp))
    }
}
