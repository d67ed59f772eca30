/*
 * A nutrition record. Only kcal and extra may be null, and @Keep stops shrinking tools from
 * renaming or removing it.
 */
package dk.mitador.gocook.datasource.model

import androidx.annotation.Keep

@Keep
data class NutritionInfoEntity(
    val perUnit: String,
    val kj: Int,
    val kcal: String?,
    val protein: Int,
    val carbohydrate: Int,
    val fat: Int,
    val extra: String?,
    val fiber: Int,
)
