package dk.mitador.gocook.datasource.webservice

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads and writes the web service's dates, ISO-8601 with an offset (2024-05-01T10:00:00+02:00).
 * The same [formatter] makes the updatedAfter times the service is asked with.
 */
class MoshiDateAdapter {
    @ToJson
    fun toJson(date: OffsetDateTime): String = date.format(formatter)

    @FromJson
    fun fromJson(date: String): OffsetDateTime = OffsetDateTime.parse(date, formatter)

    companion object {
        val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    }
}
