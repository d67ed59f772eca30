/*
 * Converts ToolDto to and from JSON with Moshi's streaming API. The four string properties share
 * one delegate and the two timestamps share another, while categories and sortOrder each have
 * their own. fromJson collects all eight values into nullable locals and builds the ToolDto only
 * after the closing brace, so every property must appear with a non-null value. toJson writes the
 * eight names in declaration order.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class ToolDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ToolDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "image", "createDate", "updatedDate", "categories", "sortOrder")

  /**
   * Used for id, title, description and image, which are all plain String.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * Shared by createDate and updatedDate. The Moshi passed in must be able to supply an
   * OffsetDateTime adapter, because this adapter requests one when it is constructed.
   */
  private val dateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "createDate")

  private val categoriesAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "categories")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "sortOrder")

  override fun fromJson(reader: JsonReader): ToolDto {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var image: String? = null
    var createDate: OffsetDateTime? = null
    var updatedDate: OffsetDateTime? = null
    var categories: List<String>? = null
    var sortOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index comes from the name's position in options. A name not in the list gives -1 and
      // is skipped, and a repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> description = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> image = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        // The timestamp text accepted here depends entirely on the OffsetDateTime adapter that
        // Moshi provides.
        4 -> createDate = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createDate",
            "createDate", reader)
        5 -> updatedDate = dateTimeAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("updatedDate", "updatedDate", reader)
        // An empty categories array passes; only an absent value or JSON null is an error.
        6 -> categories = categoriesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("categories", "categories", reader)
        7 -> sortOrder = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is mandatory, so the first absent one in this order raises missingProperty.
    // For example, a payload lacking only sortOrder fails on sortOrder even though the other seven
    // were read.
    return ToolDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        createDate =  createDate ?: throw Util.missingProperty("createDate", "createDate", reader),
        updatedDate = updatedDate ?: throw Util.missingProperty("updatedDate", "updatedDate", reader),
        categories =  categories ?: throw Util.missingProperty("categories", "categories", reader),
        sortOrder = sortOrder ?: throw Util.missingProperty("sortOrder", "sortOrder", reader)
    )
  }

  /**
   * A null value is rejected up front; a caller that needs a JSON null must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ToolDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    idAdapter.toJson(writer, value_.title)
    writer.name("description")
    idAdapter.toJson(writer, value_.description)
    writer.name("image")
    idAdapter.toJson(writer, value_.image)
    writer.name("createDate")
    dateTimeAdapter.toJson(writer, value_.createDate)
    writer.name("updatedDate")
    dateTimeAdapter.toJson(writer, value_.updatedDate)
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.name("sortOrder")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ToolDto)"
  }
}
