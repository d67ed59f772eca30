/*
 * A shelf-life record in which every field is non-null, and @Keep stops shrinking tools from
 * renaming or removing it.
 */
package dk.mitador.gocook.datasource.model

import androidx.annotation.Keep

@Keep
data class ShelfLifeEntity(
    val storage: String,
    val packing: String,
    val years: Int,
    val months: Int,
    val weeks: Int,
    val days: Int,
    val hours: Int,
    val combinedLife: String,
)
