/*
 * Pairs a required localIngredientId and text with an ingredientId that may be null.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IngredientRefDto(
  val ingredientId: String?,
  val localIngredientId: String,
  val text: String
)
