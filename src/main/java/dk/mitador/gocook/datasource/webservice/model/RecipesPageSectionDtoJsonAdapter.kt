/*
 * Converts RecipesPageSectionDto to and from JSON, handing each focus entry to the
 * RecipeSectionDto adapter that Moshi supplies. Only focus is required; recipes may be null or
 * missing. Unknown names are skipped.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RecipesPageSectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecipesPageSectionDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("recipes", "focus")

    /**
     * Typed List<String>? so that a JSON null for recipes is stored without a check.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "recipes")

    /**
     * Each element is decoded by the adapter Moshi returns for RecipeSectionDto, so errors inside
     * a section surface from this call.
     */
    private val recipeSectionListAdapter: JsonAdapter<List<RecipeSectionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecipeSectionDto::class.java),
            emptySet(), "focus")

    override fun fromJson(reader: JsonReader): RecipesPageSectionDto {
        var recipes: List<String>? = null
        var focus: List<RecipeSectionDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // recipes treats null and absence alike: both give a null list, not an empty one.
                0 -> recipes = stringListAdapter.fromJson(reader)
                // focus must be a non-null array. An empty array [] is accepted and gives an empty
                // list.
                1 -> focus = recipeSectionListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("focus", "focus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"focus": []} this builds recipes = null and focus = an empty list. For {"recipes":
        // []} it throws missingProperty for focus.
        return RecipesPageSectionDto(
            recipes = recipes,
            focus = focus ?: throw missingProperty("focus", "focus", reader)
        )
    }

    /**
     * A null page throws; nullSafe() is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value: RecipesPageSectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipes")
        // A null recipes list is written as JSON null, and whether its name is kept depends on the
        // writer's serializeNulls setting.
        stringListAdapter.toJson(writer, value.recipes)
        writer.name("focus")
        recipeSectionListAdapter.toJson(writer, value.focus)
        writer.endObject()
    }

    /**
     * 43 = 21 prefix characters + 21 for RecipesPageSectionDto + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RecipesPageSectionDto").append(')')
    }
}
