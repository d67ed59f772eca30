/*
 * Converts IngredientDto to and from a JSON object for Moshi. The constructor fetches adapters
 * once for String, nullable String, OffsetDateTime, Int and two list types, and both directions
 * reuse them. fromJson stores each recognised key in a local, throws at once on a null in any
 * required field and skips unknown keys. After the closing brace it requires every property except
 * ingredientLifeText and image. toJson writes all eleven keys in the order of options.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.time.OffsetDateTime

class IngredientDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IngredientDto>() {
    /**
     * The when in fromJson matches on the index into this list, from 0 for id to 10 for sortOrder,
     * so reordering names without renumbering the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "description",
            "ingredientLife",
            "ingredientLifeText",
            "image",
            "createDate",
            "updatedDate",
            "categories",
            "recipeSuggestions",
            "sortOrder",
        )

    /**
     * Used for id, title and description, each of which must be non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    // h0_2.d builds the List type for the given element class
    private val listOfIngredientLifeDtoAdapter: JsonAdapter<List<IngredientLifeDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, IngredientLifeDto::class.java),
            emptySet(),
            "ingredientLife",
        )

    /**
     * Requested for the same String type as stringAdapter but kept separate for the two optional
     * fields, whose results are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ingredientLifeText")

    /**
     * The lookup runs in the constructor, so the Moshi passed in must already know how to convert
     * OffsetDateTime; both date fields share this adapter.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "createDate")

    /**
     * Shared by categories and recipeSuggestions; an empty JSON array gives an empty list, which
     * passes the null checks, so only null or absence fails.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "categories",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sortOrder")

    override fun fromJson(reader: JsonReader): IngredientDto {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var ingredientLife: List<IngredientLifeDto>? = null
        var ingredientLifeText: String? = null
        var image: String? = null
        var createDate: OffsetDateTime? = null
        var updatedDate: OffsetDateTime? = null
        var categories: List<String>? = null
        var recipeSuggestions: List<String>? = null
        var sortOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value, so the last occurrence in the
                // object is the one kept.
                0 ->
                    id =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    title =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("title", "title", reader)
                2 ->
                    description =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("description", "description", reader)
                3 ->
                    ingredientLife =
                        listOfIngredientLifeDtoAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("ingredientLife", "ingredientLife", reader)
                // ingredientLifeText and image are stored without a null check, and a missing key
                // simply leaves them null.
                4 -> ingredientLifeText = nullableStringAdapter.fromJson(reader)
                5 -> image = nullableStringAdapter.fromJson(reader)
                6 ->
                    createDate =
                        offsetDateTimeAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("createDate", "createDate", reader)
                7 ->
                    updatedDate =
                        offsetDateTimeAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("updatedDate", "updatedDate", reader)
                8 ->
                    categories =
                        listOfStringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("categories", "categories", reader)
                9 ->
                    recipeSuggestions =
                        listOfStringAdapter.fromJson(
                            reader,
                        )
                            ?: throw Util.unexpectedNull("recipeSuggestions", "recipeSuggestions", reader)
                10 ->
                    sortOrder =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value, letting unknown keys pass.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields are checked in argument order, so a payload lacking both title
        // and sortOrder reports title first.
        return IngredientDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            ingredientLife = ingredientLife ?: throw Util.missingProperty("ingredientLife", "ingredientLife", reader),
            ingredientLifeText = ingredientLifeText,
            image = image,
            createDate = createDate ?: throw Util.missingProperty("createDate", "createDate", reader),
            updatedDate = updatedDate ?: throw Util.missingProperty("updatedDate", "updatedDate", reader),
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
            recipeSuggestions = recipeSuggestions ?: throw Util.missingProperty("recipeSuggestions", "recipeSuggestions", reader),
            sortOrder = sortOrder ?: throw Util.missingProperty("sortOrder", "sortOrder", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: IngredientDto?,
    ) {
        // A null IngredientDto cannot be written directly; nullable positions need the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("ingredientLife")
        listOfIngredientLifeDtoAdapter.toJson(writer, value.ingredientLife)
        writer.name("ingredientLifeText")
        // Both optional strings are written with their keys even when null; how the null appears
        // is left to the adapter and the writer.
        nullableStringAdapter.toJson(writer, value.ingredientLifeText)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("createDate")
        offsetDateTimeAdapter.toJson(writer, value.createDate)
        writer.name("updatedDate")
        offsetDateTimeAdapter.toJson(writer, value.updatedDate)
        writer.name("categories")
        listOfStringAdapter.toJson(writer, value.categories)
        writer.name("recipeSuggestions")
        listOfStringAdapter.toJson(writer, value.recipeSuggestions)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value.sortOrder)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length: 21 characters of "GeneratedJsonAdapter(", 13 of
     * "IngredientDto" and the closing parenthesis.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("IngredientDto").append(')') }
}
