/*
 * Holds one ingredient from the web service; only ingredientLifeText and image are optional, and
 * the creation and update times are OffsetDateTime values.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class IngredientDto(
    val id: String,
    val title: String,
    val description: String,
    val ingredientLife: List<IngredientLifeDto>,
    val ingredientLifeText: String?,
    val image: String?,
    val createDate: OffsetDateTime,
    val updatedDate: OffsetDateTime,
    val categories: List<String>,
    val recipeSuggestions: List<String>,
    val sortOrder: Int,
)
