/*
 * Renders a tappable card for a VideoInfo, showing the video's image with a centered play icon and
 * a title bar laid over the card's bottom edge. Tapping anywhere on the card reports the video's
 * id through onSelected.
 */
package app.brirodor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.AppText
import app.theme.ThemeLocals
import dk.mitador.gocook.R

@Composable
fun VideoCard(
    video: VideoInfo,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Width over height is 1.3, so a 260dp-wide card is 200dp tall. The clickable covers the image
    // and the title bar alike.
    Box(
        modifier = modifier
            .aspectRatio(1.3f)
            .clickable { onSelected(video.id) },
    ) {
        Box {
            // At a ratio of 1.64, the image fills the width and takes about 158dp of a 200dp card;
            // only its top corners are rounded.
            RecipeImage(
                url = video.image,
                null,
                modifier = Modifier.aspectRatio(1.64f).fillMaxWidth().clip(RoundedCornerShape(
                    topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            )
            // An unspecified tint keeps the drawable's own colors instead of recoloring it.
            Icon(
                painter = painterResource(R.drawable.ic_playbutton),
                contentDescription = null,
                modifier = Modifier.size(80.dp).align(Alignment.Center),
                tint = Color.Unspecified
            )
        }
        // Title bar at the bottom of the card
        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            // Padding wraps the 48dp minimum, so the bar is at least 64dp tall. On a 200dp card it
            // starts at or above 136dp and covers the image's lower part.
            Row(
                modifier = Modifier
                    .background(ThemeLocals.colors.background.primary, RectangleShape)
                    .border(1.dp, ThemeLocals.colors.border.divider, RectangleShape)
                    .padding(vertical = 8.dp)
                    .defaultMinSize(minHeight = 48.dp)
                    .fillMaxWidth()
            ) {
                AppText(text = video.title,
                        modifier = Modifier.fillMaxWidth().padding(start = 12.dp)
                            .align(Alignment.CenterVertically),
                        color = ThemeLocals.colors.text.secondary,
                        style = ThemeLocals.typography.displaySmall)
            }
        }
    }
}
