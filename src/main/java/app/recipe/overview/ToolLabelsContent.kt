/*
 * Lazy-list item content that draws the image at the given index as a 40 dp square, cropped to
 * fill that square. The index must lie within images, or the list lookup throws
 * IndexOutOfBoundsException.
 */
package app.recipe.overview

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.brirodor.ImageItem
import app.brirodor.RecipeImage

class ToolLabelsContent(
    val images: List<ImageItem>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        RecipeImage(
            imageUrl = images[index].imageUrl,
            description = null,
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Crop,
            composer = composer,
            changed = 197040,
            defaultFlags = 216
        )
    }
}
