/*
 * Reads and writes a section object whose single items key holds a string list that may be absent.
 * Unlike the sibling adapters, fromJson runs no null or presence check, so an empty object yields
 * a section with null items.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class EncyclopediaPageSectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EncyclopediaPageSectionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * The adapter's type is nullable, matching the optional items field.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "items")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EncyclopediaPageSectionDto {
        reader.beginObject()
        var items: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so whatever the list adapter returns, including
                // null, is stored. A repeated key keeps the last value.
                0 -> items = stringListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EncyclopediaPageSectionDto(
                items)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EncyclopediaPageSectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The items key is written even when the list is null, and the list adapter decides how a
        // null value is emitted.
        writer.name("items")
        stringListAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EncyclopediaPageSectionDto)"
}
