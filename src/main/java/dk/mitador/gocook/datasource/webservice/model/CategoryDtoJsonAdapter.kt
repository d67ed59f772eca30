/*
 * Reads and writes one category object, including its nested subCategories. fromJson matches each
 * key against a fixed option table, sends the value to the adapter for its type, and keeps it in a
 * nullable local. Once the object closes, all six values must be present or construction fails.
 * toJson emits the six keys in the same fixed order. The subCategories list adapter resolves its
 * element type back through Moshi, so nesting is handled recursively.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.OffsetDateTime

class CategoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryDto>() {
    /**
     * selectName returns the index in this list, 0 for id through 5 for subCategories. Any key not
     * listed gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "createdDate", "updatedDate", "sortOrder", "subCategories")

    /**
     * Used for both id and name, and the date adapter below serves both createdDate and
     * updatedDate. Moshi has no built-in adapter for OffsetDateTime, so the Moshi passed in must
     * supply one or construction fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "id")
    private val offsetDateTimeAdapter = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java,
            emptySet(), "createdDate")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "sortOrder")
    /**
     * Elements are read through whatever adapter Moshi returns for CategoryDto, so each child
     * object is parsed with the same rules as its parent, to any depth.
     */
    private val categoryListAdapter = moshi.adapter<List<CategoryDto>>(Types.newParameterizedType(List::class.java,
            CategoryDto::class.java), emptySet(), "subCategories")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CategoryDto {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var createdDate: OffsetDateTime? = null
        var updatedDate: OffsetDateTime? = null
        // Boxed Int? so that a missing sortOrder stays null and is caught below instead of
        // defaulting to 0.
        var sortOrder: Int? = null
        var subCategories: List<CategoryDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> createdDate = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdDate", "createdDate", reader)
                3 -> updatedDate = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedDate", "updatedDate", reader)
                4 -> sortOrder = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
                5 -> subCategories = categoryListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subCategories", "subCategories", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required. For example, {"id":"a","name":"b"} with no dates fails on
        // createdDate, the first missing one checked. An empty subCategories array passes.
        return CategoryDto(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                createdDate ?: throw Util.missingProperty("createdDate", "createdDate", reader),
                updatedDate ?: throw Util.missingProperty("updatedDate", "updatedDate", reader),
                sortOrder ?: throw Util.missingProperty("sortOrder", "sortOrder", reader),
                subCategories ?: throw Util.missingProperty("subCategories", "subCategories", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CategoryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("createdDate")
        offsetDateTimeAdapter.toJson(writer, value.createdDate)
        writer.name("updatedDate")
        offsetDateTimeAdapter.toJson(writer, value.updatedDate)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value.sortOrder)
        writer.name("subCategories")
        categoryListAdapter.toJson(writer, value.subCategories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryDto)"
}
