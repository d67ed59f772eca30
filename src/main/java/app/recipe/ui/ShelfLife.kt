/*
 * Maps a stored shelf-life entity to display text and a storage icon.
 */
package app.recipe.ui

import androidx.annotation.DrawableRes
import dk.mitador.gocook.R
import dk.mitador.gocook.datasource.model.ShelfLifeEntity

data class ShelfLife(val text: String, @DrawableRes val imageRes: Int?) {
    constructor(entity: ShelfLifeEntity) : this(
        text = entity.combinedLife,
        imageRes = when (entity.storage.lowercase()) {
            "refrigerator" -> R.drawable.ic_fridge
            "freezer" -> R.drawable.ic_freezer
            "shelf" -> R.drawable.ic_cupboard
            "table" -> R.drawable.ic_table
            else -> null
        }
    )
}
