/*
 * Holds the three category lists of one response; Moshi reads and writes it through a generated
 * adapter.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesDto(
        val recipeCategories: List<CategoryDto>,
        val encyclopediaCategories: List<CategoryDto>,
        val videoCategories: List<CategoryDto>)
