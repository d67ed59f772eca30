/*
 * Reads and writes RecipeDto as a JSON object with one name per property. fromJson walks the
 * object once and matches each name against the options table. It decodes each value with a
 * per-type delegate adapter and keeps it in a local variable. Only after the object is closed does
 * it check that every required property arrived, and then it builds the RecipeDto. toJson writes
 * the same names in declaration order through the same delegates. The delegates are looked up from
 * the Moshi instance once, at construction, and reused for every call, so that instance must be
 * able to supply each of these types.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.OffsetDateTime

/**
 * Moshi creates this adapter, passing itself in, when a RecipeDto adapter is requested. Its fields
 * hold only the options table and the delegate adapters, so no state carries over from one read or
 * write to the next.
 */
internal class RecipeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecipeDto>() {

    /**
     * The position of each name is the index that selectName returns, and the branches in fromJson
     * are numbered to match. Inserting a name in the middle would shift every later branch. For
     * example, "sortOrder" is entry 8 and so lands in branch 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "description", "categories", "videos", "recipeSuggestions", "createdDate",
            "updatedDate", "sortOrder", "cookingTime", "workingTime", "videoId", "videoDescription",
            "image", "difficulty", "portions", "url", "energy", "searchKeywords")

    /**
     * Shared by every non-null String property. The last argument only labels the lookup in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One delegate serves categories, videos, recipeSuggestions and searchKeywords, because all
     * four are List<String>.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "categories")

    /**
     * Moshi has no built-in java.time support, so this lookup fails at construction unless an
     * OffsetDateTime adapter was registered on the Moshi instance.
     */
    private val dateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdDate")

    /**
     * Int::class.java is the primitive int type, so this resolves to Moshi's built-in integer
     * adapter, which expects a JSON number.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "sortOrder")

    /**
     * This is the same lookup as stringAdapter, but it is typed String? so a null result can be
     * stored without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "videoId")

    private val portionListAdapter: JsonAdapter<List<PortionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PortionDto::class.java), emptySet(),
            "portions")

    /**
     * Typed EnergyDto? because energy is optional.
     */
    private val energyAdapter: JsonAdapter<EnergyDto?> =
        moshi.adapter(EnergyDto::class.java, emptySet(), "energy")

    /**
     * Each local starts as null, meaning "not seen yet". Required properties are checked only
     * after the whole object has been consumed, because a name may appear anywhere in it.
     */
    override fun fromJson(reader: JsonReader): RecipeDto {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var categories: List<String>? = null
        var videos: List<String>? = null
        var recipeSuggestions: List<String>? = null
        var createdDate: OffsetDateTime? = null
        var updatedDate: OffsetDateTime? = null
        var sortOrder: Int? = null
        var cookingTime: Int? = null
        var workingTime: Int? = null
        var videoId: String? = null
        var videoDescription: String? = null
        var image: String? = null
        var difficulty: String? = null
        var portions: List<PortionDto>? = null
        var url: String? = null
        var energy: EnergyDto? = null
        var searchKeywords: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null on a required name throws unexpectedNull at once, while a name
            // that never appears is caught later by missingProperty. If a name repeats, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)
                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("description", "description", reader)
                3 -> categories = stringListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("categories", "categories", reader)
                4 -> videos = stringListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("videos", "videos", reader)
                5 -> recipeSuggestions = stringListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("recipeSuggestions", "recipeSuggestions", reader)
                6 -> createdDate = dateTimeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("createdDate", "createdDate", reader)
                7 -> updatedDate = dateTimeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("updatedDate", "updatedDate", reader)
                8 -> sortOrder = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("sortOrder", "sortOrder", reader)
                9 -> cookingTime = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("cookingTime", "cookingTime", reader)
                10 -> workingTime = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("workingTime", "workingTime", reader)
                // Optional properties treat null and absence alike. For videoId, videoDescription
                // and energy, both cases leave the property null in the result.
                11 -> videoId = nullableStringAdapter.fromJson(reader)
                12 -> videoDescription = nullableStringAdapter.fromJson(reader)
                13 -> image = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("image", "image", reader)
                14 -> difficulty = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("difficulty", "difficulty", reader)
                15 -> portions = portionListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("portions", "portions", reader)
                16 -> url = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("url", "url", reader)
                17 -> energy = energyAdapter.fromJson(reader)
                18 -> searchKeywords = stringListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("searchKeywords", "searchKeywords", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // extra properties in the JSON are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks follow declaration order, so when several properties are missing, the error names
        // the first of them. For example, an object lacking both name and url reports name.
        return RecipeDto(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            description = description ?: throw missingProperty("description", "description", reader),
            categories = categories ?: throw missingProperty("categories", "categories", reader),
            videos = videos ?: throw missingProperty("videos", "videos", reader),
            recipeSuggestions = recipeSuggestions ?: throw missingProperty("recipeSuggestions",
                "recipeSuggestions", reader),
            createdDate = createdDate ?: throw missingProperty("createdDate", "createdDate", reader),
            updatedDate = updatedDate ?: throw missingProperty("updatedDate", "updatedDate", reader),
            sortOrder = sortOrder ?: throw missingProperty("sortOrder", "sortOrder", reader),
            cookingTime = cookingTime ?: throw missingProperty("cookingTime", "cookingTime", reader),
            workingTime = workingTime ?: throw missingProperty("workingTime", "workingTime", reader),
            videoId = videoId,
            videoDescription = videoDescription,
            image = image ?: throw missingProperty("image", "image", reader),
            difficulty = difficulty ?: throw missingProperty("difficulty", "difficulty", reader),
            portions = portions ?: throw missingProperty("portions", "portions", reader),
            url = url ?: throw missingProperty("url", "url", reader),
            energy = energy,
            searchKeywords = searchKeywords ?: throw missingProperty("searchKeywords",
                "searchKeywords", reader)
        )
    }

    /**
     * A null RecipeDto is rejected rather than written as JSON null. The message points to
     * nullSafe(), which wraps this adapter to handle null.
     */
    override fun toJson(writer: JsonWriter, value: RecipeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in declaration order. fromJson accepts any order, so the output reads
        // back the same.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("categories")
        stringListAdapter.toJson(writer, value.categories)
        writer.name("videos")
        stringListAdapter.toJson(writer, value.videos)
        writer.name("recipeSuggestions")
        stringListAdapter.toJson(writer, value.recipeSuggestions)
        writer.name("createdDate")
        dateTimeAdapter.toJson(writer, value.createdDate)
        writer.name("updatedDate")
        dateTimeAdapter.toJson(writer, value.updatedDate)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value.sortOrder)
        writer.name("cookingTime")
        intAdapter.toJson(writer, value.cookingTime)
        writer.name("workingTime")
        intAdapter.toJson(writer, value.workingTime)
        writer.name("videoId")
        // For a null videoId the delegate writes a JSON null. Whether the name stays in the output
        // depends on the writer's serializeNulls setting, and the same holds for videoDescription
        // and energy.
        nullableStringAdapter.toJson(writer, value.videoId)
        writer.name("videoDescription")
        nullableStringAdapter.toJson(writer, value.videoDescription)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("difficulty")
        stringAdapter.toJson(writer, value.difficulty)
        writer.name("portions")
        portionListAdapter.toJson(writer, value.portions)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("energy")
        energyAdapter.toJson(writer, value.energy)
        writer.name("searchKeywords")
        stringListAdapter.toJson(writer, value.searchKeywords)
        writer.endObject()
    }

    /**
     * A capacity of 31 is the exact length of "GeneratedJsonAdapter(RecipeDto)": 21 characters of
     * prefix, 9 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RecipeDto").append(')')
    }
}
