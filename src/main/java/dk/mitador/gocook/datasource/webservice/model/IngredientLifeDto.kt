/*
 * Carries storage and packing strings, five required integer counts and a combinedLife string, all
 * non-null.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IngredientLifeDto(
  val storage: String,
  val packing: String,
  val years: Int,
  val months: Int,
  val weeks: Int,
  val days: Int,
  val hours: Int,
  val combinedLife: String
)
