/*
 * Wraps a required, non-null list of ingredient groups, which may be empty.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IngredientsDto(
  val ingredientGroups: List<IngredientGroupDto>
)
