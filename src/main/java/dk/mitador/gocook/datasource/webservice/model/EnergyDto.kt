/*
 * Carries nutrition figures: integer amounts for kj, protein, carbohydrate, fat and dietaryFiber,
 * plus optional per, kcal and extra strings.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnergyDto(
        val per: String?,
        val kj: Int,
        val kcal: String?,
        val protein: Int,
        val carbohydrate: Int,
        val fat: Int,
        val extra: String?,
        val dietaryFiber: Int
)
