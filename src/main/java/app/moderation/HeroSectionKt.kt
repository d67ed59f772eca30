/*
 * Builds a hero area from a HeroHighlight: a banner image with the logo and a play button drawn on
 * top of it, followed by a title and description block. HeroHighlightSection is the entry point
 * and stacks HeroBanner above HeroTextBlock in a column with rounded bottom corners. The only
 * event, onPlayClick, passes unchanged from the section through the banner to PlayVideoButton. The
 * button's interaction source is the only state held here.
 */
package app.moderation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.brirodor.RecipeImage
import app.theme.AppTheme
import dk.mitador.gocook.R

/**
 * The title sits above a description cut to two lines with an ellipsis. The background is applied
 * before the padding, so the colour also fills the padded area.
 */
@Composable
fun HeroTextBlock(title: String, description: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.background.primary, RectangleShape)
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 24.dp)
    ) {
        Text(title, color = AppTheme.colors.text.primary, style = AppTheme.typography.headlineLarge)
        Spacer(Modifier.height(8.dp))
        Text(
            description,
            color = AppTheme.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.bodyLarge
        )
    }
}

@Composable
fun HeroHighlightSection(
    heroHighlight: HeroHighlight,
    onPlayClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box {
        // The caller's modifier and the bottom-corner clip go on this column rather than the outer
        // Box, so the banner and the text block are clipped as one shape.
        Column(
            modifier = modifier.clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
        ) {
            // The highlight's videoImageUrl fills HeroBanner's first parameter, which HeroBanner
            // hands to HeroTitle as the image to show.
            HeroBanner(heroHighlight.videoImageUrl, onPlayClick, Modifier)
            HeroTextBlock(
                heroHighlight.title,
                heroHighlight.description,
                modifier = Modifier.fillMaxWidth(1.0F)
            )
        }
    }
}

/**
 * Box children are drawn in order, so the logo and play button paint over the image that HeroTitle
 * draws first.
 */
@Composable
fun HeroBanner(title: String, onPlayClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
    ) {
        HeroTitle(title)
        // The logo is pinned to the top-right corner. statusBarsPadding moves it below the status
        // bar before the extra 16dp top and 24dp end inset is added.
        AppLogo(
            Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(
                    top = 16.dp,
                    end = 24.dp
                )
        )
        // A bias of 0 centres the button horizontally. A vertical bias of 0.72 on the -1..1 scale
        // places it (1 + 0.72) / 2 = 86% of the way down the free vertical space.
        PlayVideoButton(
            onPlayClick = onPlayClick,
            modifier = Modifier.align(BiasAlignment(0.0F, 0.72F))
        )
    }
}

@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    // FillHeight scales the drawable to the fixed 76dp height and keeps its aspect ratio.
    Image(
        painter = painterResource(R.drawable.ic_logo),
        contentDescription = null,
        modifier = modifier.height(76.dp),
        contentScale = ContentScale.FillHeight
    )
}

@Composable
fun HeroTitle(imageUrl: String, modifier: Modifier = Modifier) {
    // The image takes the full width with Crop scaling; no height is set here.
    RecipeImage(
        url = imageUrl,
        contentDescription = null,
        modifier = modifier.fillMaxWidth(1.0F),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun PlayVideoButton(onPlayClick: () -> Unit, modifier: Modifier = Modifier) {
    // Remembering the source keeps the same instance across recompositions, so ripple state is not
    // reset.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = rememberRipple(bounded = false),
            onClick = { onPlayClick() }
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(R.drawable.ic_playbutton),
            contentDescription = null,
            modifier = Modifier.size(88.dp)
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.hero_see_video),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.displaySmall
        )
    }
}
