/*
 * Renders the trophies section as a headline followed by one row per category award. Each row
 * draws the award icon over a badge background and puts the title and description beside it. The
 * received flag sets the row's opacity, its text colour and which description string is shown. The
 * list is shown in the order given, with no sorting or filtering, and an empty list shows only the
 * headline.
 */
package app.mypage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import dk.mitador.gocook.R

@Composable
fun CategoryAwards(categoryAwardState: List<CategoryAwardState>) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 40.dp),
    ) {
        Text(
            text = stringResource(R.string.my_page_trophies),
            style = ThemeLocals.typography.displaySmall,
            color = ThemeLocals.colors.text.primary,
        )

        // A plain loop inside the Column composes every entry at once, with no lazy list.
        for(achievement in categoryAwardState) {
            // Unearned awards draw the whole row, badge and text alike, at 60 percent opacity;
            // received ones draw at full opacity.
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .alpha(if (achievement.received) 1.0f else 0.6f),
            ) {
                // Image with background
                Box {
                    // Badge background is fixed at a 58 dp square, and aspectRatio(1f) keeps it
                    // square.
                    Image(
                        modifier = Modifier.size(58.dp).aspectRatio(1f),
                        painter = painterResource(R.drawable.gfx_badge_bg_ipad),
                        contentDescription = null,
                    )

                    // The 28 dp icon is centred in the Box, so it sits over the middle of the 58
                    // dp badge; awardIconId must name a drawable resource.
                    Image(
                        modifier = Modifier
                            .size(28.dp)
                            .align(Alignment.Center),
                        painter = painterResource(achievement.awardIconId),
                        contentDescription = null
                    )
                }

                // Until an award is received, its own description is replaced by a shared
                // not-achieved string, so awardDescriptionId shows only for received awards.
                val attachmentRecipes = when (achievement.received) {
                    true -> achievement.awardDescriptionId
                    false -> R.string.recipe_category_award_not_achieved_desciption
                }

                // Unearned awards use secondary text colour on top of the row's reduced alpha.
                val color = when (achievement.received) {
                    true -> ThemeLocals.colors.text.primary
                    false -> ThemeLocals.colors.text.secondary
                }

                // The text column starts 16 dp after the badge and is centred vertically against
                // the badge's 58 dp height.
                Column(
                    modifier = Modifier.padding(start = 16.dp).align(Alignment.CenterVertically)
                ) {
                    Text(
                        text = stringResource(achievement.awardTitleId),
                        style = ThemeLocals.typography.displaySmall,
                        color = color,
                    )
                    Text(
                        text = stringResource(attachmentRecipes),
                        style = ThemeLocals.typography.subtitle,
                        color = color,
                    )
                }


            }
        }
    }
}
