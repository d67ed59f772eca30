/*
 * Shows a Coil-loaded image and asks the server for a copy sized to the composable's first
 * measured size. Two remembered state values hold that size. The size callback fills them once,
 * which recomputes the sized URL, and the painter then loads that URL. Until a nonzero height is
 * known, the painter's model is null.
 */
package app.brirodor

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import coil.compose.rememberAsyncImagePainter

@Composable
fun RecipeImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    // Zero means "not yet measured", and both the URL builder and the size callback test height
    // against it.
    var height by remember { mutableStateOf(0) }
    var width by remember { mutableStateOf(0) }

    // Request the image at the measured size, rounded up to the next multiple of 10
    val sizedUrl = remember(url, width, height) {
        if (height != 0 && url != null) {
            // Adding 10 before truncating makes 95 become 100 and an exact 100 become 110.
            val roundedWidth = (width + 10) / 10 * 10
            val roundedHeight = (height + 10) / 10 * 10
            // An existing query is replaced rather than extended, so "a?x=1" measured at 95 by 95
            // becomes "a?width=100&height=100&mode=crop".
            if (url.contains("?")) {
                val index = url.indexOf('?')
                (if (index == -1) url else url.replaceRange(index + 1, url.length, "")) +
                    "width=" + roundedWidth + "&height=" + roundedHeight + "&mode=crop"
            } else {
                // A blank URL yields null instead of a bare size query.
                url.takeIf { it.isNotEmpty() && it.isNotBlank() }
                    ?.let { "$it?width=$roundedWidth&height=$roundedHeight&mode=crop" }
            }
        } else {
            null
        }
    }

    Image(
        painter = rememberAsyncImagePainter(
            model = sizedUrl,
            placeholder = placeholder,
            contentScale = contentScale
        ),
        contentDescription = contentDescription,
        // Only the first measured size is kept
        modifier = modifier.onSizeChanged {
            // Later size changes are ignored, so the requested size does not follow resizing.
            if (height == 0) {
                height = it.height
                width = it.width
            }
        },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}
