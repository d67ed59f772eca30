/*
 * Maps a JSON object carrying an id and a deletion timestamp to DeletedContentDto and back.
 * fromJson reads known keys into nullable locals, skips any other key along with its value, then
 * requires both before building. toJson writes id, then deletedDate.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.OffsetDateTime

class DeletedContentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeletedContentDto>() {
    /**
     * Index 0 selects id and 1 selects deletedDate. Every other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "deletedDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "id")
    /**
     * Needs an OffsetDateTime adapter registered on the given Moshi, since Moshi does not provide
     * one for java.time types.
     */
    private val offsetDateTimeAdapter = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java,
            emptySet(), "deletedDate")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DeletedContentDto {
        reader.beginObject()
        var id: String? = null
        var deletedDate: OffsetDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key is rejected immediately rather than treated as
                // absent.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> deletedDate = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deletedDate", "deletedDate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"id":"x"} fails here on deletedDate with a missing-property error.
        // Extra keys never cause a failure.
        return DeletedContentDto(
                id ?: throw Util.missingProperty("id", "id", reader),
                deletedDate ?: throw Util.missingProperty("deletedDate", "deletedDate", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DeletedContentDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("deletedDate")
        offsetDateTimeAdapter.toJson(writer, value.deletedDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeletedContentDto)"
}
