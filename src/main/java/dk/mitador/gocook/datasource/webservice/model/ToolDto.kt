/*
 * Holds one tool record; every property is non-null, and the dates are typed as OffsetDateTime.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ToolDto(
    val id: String,
    val title: String,
    val description: String,
    val image: String,
    val createDate: OffsetDateTime,
    val updatedDate: OffsetDateTime,
    val categories: List<String>,
    val sortOrder: Int
)
