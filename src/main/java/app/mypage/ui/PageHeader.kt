/*
 * Draws a collapsible page header whose look is driven entirely by scrollProgress, where 0 gives
 * the expanded layout and 1 the collapsed one. The top column measures its own height, stores how
 * far it may slide, and moves up by that distance scaled by scrollProgress. As progress grows, the
 * cover image fades, the rounded bottom corners and the divider shrink to nothing, and the body
 * text loses height through a custom layout that places it with PlaceAtOrigin. The logo sits
 * outside the sliding column, so it stays at the top-right corner while it shrinks.
 */
package app.mypage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import app.theme.AppTheme
import dk.mitador.gocook.R
import kotlin.math.roundToInt

@Composable
fun showHeader(
    scrollProgress: Float,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Starts at 0, so nothing slides until the first size callback sets it; the offset lambda
    // reads it at placement time and picks up the new value from there.
    var headerOffset by remember { mutableStateOf(0) }

    Box(modifier = modifier.fillMaxSize()) {
        // Example: at density 2 and a measured height of 400px, 51dp is 102px, so headerOffset is
        // 298 and progress 0.5 shifts the column up 149px.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .onSizeChanged { size ->
                    // When fully collapsed, 51dp of the header stay visible
                    headerOffset = size.height - with(density) { 51.dp.toPx() }.toInt()
                }
                .offset { IntOffset(0, -(scrollProgress * headerOffset).toInt()) },
        ) {
            Image(
                painter = painterResource(id = R.drawable.gorm_micki_4000_2200),
                contentDescription = null,
                modifier = Modifier
                    .background(AppTheme.colors.background.base)
                    .fillMaxSize()
                    .padding(top = 20.dp)
                    .graphicsLayer {
                        // Alpha runs linearly from 1 when expanded to 0 when collapsed, so the
                        // image is half transparent at progress 0.5.
                        alpha = 1 - scrollProgress
                    },
                contentScale = ContentScale.FillWidth,
            )

            // The corner radius interpolates from 20dp to 0dp, giving 10dp at progress 0.5, so the
            // collapsed header has square bottom edges.
            Column(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            bottomStart = lerp(20.dp, 0.dp, scrollProgress),
                            bottomEnd = lerp(20.dp, 0.dp, scrollProgress),
                        ),
                    )
                    .background(AppTheme.colors.background.base),
            ) {
                // At progress 1 the lerp would give a 0dp thickness anyway, and this check leaves
                // the divider out of the layout entirely.
                if (scrollProgress < 1f) {
                    Divider(
                        color = AppTheme.colors.border.divider,
                        thickness = lerp(1.dp, 0.dp, scrollProgress),
                    )
                }
                // The bottom padding grows from 8dp to 16dp, reaching 12dp at progress 0.5.
                Text(
                    text = stringResource(R.string.my_page_header_title),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = lerp(8.dp, 16.dp, scrollProgress),
                    ),
                    color = AppTheme.colors.content.primary,
                    style = AppTheme.typography.headlineLarge,
                )
                // The text is measured at full size but reports only (1 - progress) of its height,
                // and clipToBounds hides the rest. With a 100px body and progress 0.25, the
                // reported height is 75px. Placing the text at the origin keeps its top edge
                // fixed, so the cut happens at the bottom.
                Text(
                    text = stringResource(R.string.my_page_header_body),
                    modifier =
                        Modifier
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = lerp(16.dp, 0.dp, scrollProgress),
                            )
                            .clipToBounds()
                            .layout { measurable, constraints ->
                                val placeable = measurable.measure(constraints)
                                // Shrink the body's height as the header collapses
                                layout(
                                    width = placeable.width,
                                    height = ((1 - scrollProgress) * placeable.height).roundToInt(),
                                    placementBlock = PlaceAtOrigin(placeable),
                                )
                            },
                    color = AppTheme.colors.content.primary.copy(
                        alpha = (1f - scrollProgress).coerceAtLeast(0f),
                    ),
                    style = AppTheme.typography.bodyLarge,
                )
            }
        }

        // The logo's height goes from 48dp to 32dp, which is 40dp at progress 0.5, while its top
        // padding grows from 0dp to 8dp.
        Image(
            painter = painterResource(R.drawable.ic_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(top = lerp(0.dp, 8.dp, scrollProgress), end = 16.dp)
                .align(Alignment.TopEnd)
                .height(lerp(48.dp, 32.dp, scrollProgress)),
        )
    }
}
