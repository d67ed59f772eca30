/*
 * Draws a fixed, padded block of common preparation steps: a header, then two bullet rows whose
 * texts come from string resources, of which only the first carries a video.
 */
package app.brirodor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.mitador.gocook.R
import app.theme.ThemeLocals

/**
 * The caller's onVideoClick is handed to both rows unchanged; the video id it can receive is the
 * one read from the first row's string resource.
 */
@Composable
fun StepsContent(onVideoClick: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.recipe_overview_steps_common_header),
            color = ThemeLocals.colors.text.main,
            style = ThemeLocals.typography.displaySmall,
        )

        // A 16dp gap separates the header from the step list, whose rows are spaced 8dp apart by
        // the inner column.
        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Both rows show a bullet in place of a step number and fill the full width.
            RecipeSections.StepRow(
                number = "•",
                title = stringResource(R.string.recipe_overview_steps_wash_hands),
                hasVideo = true,
                videoId = stringResource(R.string.recipe_overview_steps_wash_hands_video_id),
                onVideoClick = onVideoClick,
                modifier = Modifier.fillMaxWidth(),
            )
            // This row passes hasVideo false and a null video id, though the callback is still
            // handed over.
            RecipeSections.StepRow(
                number = "•",
                title = stringResource(R.string.recipe_overview_steps_find_ingredients),
                hasVideo = false,
                videoId = null,
                onVideoClick = onVideoClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
