/*
 * Converts the encyclopedia payload, an object with an ingredients array and a tools array, to
 * EncyclopediaDto and back. Each array goes through its own list adapter, obtained from Moshi at
 * construction. fromJson stores each array in a nullable local, ignores unknown keys, and requires
 * both once the object ends. toJson always writes ingredients before tools.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class EncyclopediaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EncyclopediaDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ingredients", "tools")

    /**
     * Element parsing is left to the adapters Moshi supplies for IngredientDto and ToolDto.
     */
    private val ingredientListAdapter: JsonAdapter<List<IngredientDto>> =
            moshi.adapter<List<IngredientDto>>(Types.newParameterizedType(List::class.java,
            IngredientDto::class.java), emptySet(), "ingredients")

    private val toolListAdapter: JsonAdapter<List<ToolDto>> =
            moshi.adapter<List<ToolDto>>(Types.newParameterizedType(List::class.java, ToolDto::class.java),
            emptySet(), "tools")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EncyclopediaDto {
        reader.beginObject()
        var ingredients: List<IngredientDto>? = null
        var tools: List<ToolDto>? = null
        // Loops until the object's closing brace. A duplicated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Either list may be empty, but a JSON null for it throws at once.
                0 -> ingredients = ingredientListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ingredients", "ingredients", reader)
                1 -> tools = toolListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tools", "tools", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required, so {"ingredients":[]} alone fails on tools.
        return EncyclopediaDto(
                ingredients ?: throw Util.missingProperty("ingredients", "ingredients", reader),
                tools ?: throw Util.missingProperty("tools", "tools", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EncyclopediaDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is fixed, whatever the order of the input.
        writer.beginObject()
        writer.name("ingredients")
        ingredientListAdapter.toJson(writer, value.ingredients)
        writer.name("tools")
        toolListAdapter.toJson(writer, value.tools)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EncyclopediaDto)"
}
