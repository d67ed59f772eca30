/*
 * Builds the activity card for the profile page from an ActivityState. MyPageContent draws a
 * rounded card with a headline and four label and count rows, each made by ActivityStatRow from a
 * string resource id and an integer. The rows always appear in a fixed order: recipes, trophies,
 * videos, favorites.
 */
package app.mypage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import dk.mitador.gocook.R

/**
 * Shows a localised label on the left and its count on the right; the count uses toString with no
 * formatting, so 1200 prints as 1200.
 */
@Composable
fun ActivityStatRow(
    labelId: Int,
    count: Int,
) {
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
    ) {
        Text(
            text = stringResource(labelId),
            style = ThemeLocals.typography.subtitle,
            color = ThemeLocals.colors.text.primary,
        )

        // The weighted spacer takes the leftover width, pushing the count to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = count.toString(),
            style = ThemeLocals.typography.caption,
            color = ThemeLocals.colors.text.primary,
        )
    }
}

@Composable
fun MyPageContent(activityState: ActivityState) {
    val shape = RoundedCornerShape(8.dp)

    // Modifier order matters: padding before the background insets the card 16 dp from the sides,
    // and the final padding insets the content inside the card.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 40.dp)
            .background(
                color = ThemeLocals.colors.card.secondary,
                shape = shape,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(
            text = stringResource(R.string.my_page_activity_headline),
            style = ThemeLocals.typography.displaySmall,
            color = ThemeLocals.colors.text.primary,
            modifier = Modifier
                .padding(vertical = 6.5.dp),
        )

        ActivityStatRow(
            labelId = R.string.my_page_activity_recipes,
            count = activityState.recipes,
        )
        ActivityStatRow(
            labelId = R.string.my_page_activity_trophies,
            count = activityState.trophies,
        )
        ActivityStatRow(
            labelId = R.string.my_page_activity_videos,
            count = activityState.videos,
        )
        ActivityStatRow(
            labelId = R.string.my_page_activity_favorites,
            count = activityState.favorites,
        )
    }
}
