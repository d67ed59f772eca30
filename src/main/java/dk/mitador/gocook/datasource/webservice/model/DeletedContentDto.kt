/*
 * Records the id of a removed item and when its removal happened.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class DeletedContentDto(
        val id: String,
        val deletedDate: OffsetDateTime)
