/*
 * Describes one category node that holds child categories of the same type, so a tree of any depth
 * maps to this one class.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class CategoryDto(
        val id: String,
        val name: String,
        val createdDate: OffsetDateTime,
        val updatedDate: OffsetDateTime,
        val sortOrder: Int,
        val subCategories: List<CategoryDto>)
