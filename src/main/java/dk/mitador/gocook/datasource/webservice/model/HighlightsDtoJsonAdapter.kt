/*
 * Converts HighlightsDto to and from a JSON object by handing each property to the adapter Moshi
 * supplies for its type, all looked up once in the constructor. fromJson fills one local per
 * recognised key and skips unknown keys. After the closing brace it requires recipes, videos,
 * recipesPage, videosPage and encyclopediaPage, while the two focus lists may be absent or null.
 * toJson writes all seven keys in a fixed order.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class HighlightsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HighlightsDto>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are numbered
     * to match, so the order here must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recipes", "focusRecipes", "videos", "focusVideos", "recipesPage", "videosPage", "encyclopediaPage")

    private val recipeSectionDtoAdapter: JsonAdapter<RecipeSectionDto> = moshi.adapter(RecipeSectionDto::class.java, emptySet(), "recipes")

    // h0_2.d builds the List type for the given element class
    private val listOfRecipeSectionDtoAdapter: JsonAdapter<List<RecipeSectionDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RecipeSectionDto::class.java), emptySet(), "focusRecipes")

    private val videoSectionDtoAdapter: JsonAdapter<VideoSectionDto> = moshi.adapter(VideoSectionDto::class.java, emptySet(), "videos")

    /**
     * Typed as a nullable list, unlike the section adapters, because focusVideos is optional; its
     * result is stored without a null check.
     */
    private val listOfVideoSectionDtoAdapter: JsonAdapter<List<VideoSectionDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, VideoSectionDto::class.java), emptySet(), "focusVideos")

    private val recipesPageSectionDtoAdapter: JsonAdapter<RecipesPageSectionDto> = moshi.adapter(RecipesPageSectionDto::class.java, emptySet(), "recipesPage")

    private val videosPageSectionDtoAdapter: JsonAdapter<VideosPageSectionDto> = moshi.adapter(VideosPageSectionDto::class.java, emptySet(), "videosPage")

    private val encyclopediaPageSectionDtoAdapter: JsonAdapter<EncyclopediaPageSectionDto> = moshi.adapter(EncyclopediaPageSectionDto::class.java, emptySet(), "encyclopediaPage")

    override fun fromJson(reader: JsonReader): HighlightsDto {
        var recipes: RecipeSectionDto? = null
        var focusRecipes: List<RecipeSectionDto>? = null
        var videos: VideoSectionDto? = null
        var focusVideos: List<VideoSectionDto>? = null
        var recipesPage: RecipesPageSectionDto? = null
        var videosPage: VideosPageSectionDto? = null
        var encyclopediaPage: EncyclopediaPageSectionDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required section throws as soon as its adapter returns null, naming the
                // key; an absent key is caught separately by missingProperty.
                0 ->
                    recipes =
                        recipeSectionDtoAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("recipes", "recipes", reader)
                // Whatever the list adapter returns, null included, is stored as is, and an absent
                // key leaves the local null, which HighlightsDto accepts.
                1 -> focusRecipes = listOfRecipeSectionDtoAdapter.fromJson(reader)
                2 ->
                    videos =
                        videoSectionDtoAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("videos", "videos", reader)
                3 -> focusVideos = listOfVideoSectionDtoAdapter.fromJson(reader)
                4 ->
                    recipesPage =
                        recipesPageSectionDtoAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("recipesPage", "recipesPage", reader)
                5 ->
                    videosPage =
                        videosPageSectionDtoAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("videosPage", "videosPage", reader)
                6 ->
                    encyclopediaPage =
                        encyclopediaPageSectionDtoAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("encyclopediaPage", "encyclopediaPage", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped here to ignore extra keys.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required sections are checked in argument order, so if recipes and videosPage are both
        // missing, the error names recipes.
        return HighlightsDto(
            recipes = recipes ?: throw Util.missingProperty("recipes", "recipes", reader),
            focusRecipes = focusRecipes,
            videos = videos ?: throw Util.missingProperty("videos", "videos", reader),
            focusVideos = focusVideos,
            recipesPage = recipesPage ?: throw Util.missingProperty("recipesPage", "recipesPage", reader),
            videosPage = videosPage ?: throw Util.missingProperty("videosPage", "videosPage", reader),
            encyclopediaPage = encyclopediaPage ?: throw Util.missingProperty("encyclopediaPage", "encyclopediaPage", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: HighlightsDto?,
    ) {
        // A null HighlightsDto cannot be written directly; callers needing nullable output must
        // use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipes")
        recipeSectionDtoAdapter.toJson(writer, value.recipes)
        writer.name("focusRecipes")
        // Written even when focusRecipes is null, so the key always appears and the value's
        // rendering is up to the list adapter and writer.
        listOfRecipeSectionDtoAdapter.toJson(writer, value.focusRecipes)
        writer.name("videos")
        videoSectionDtoAdapter.toJson(writer, value.videos)
        writer.name("focusVideos")
        listOfVideoSectionDtoAdapter.toJson(writer, value.focusVideos)
        writer.name("recipesPage")
        recipesPageSectionDtoAdapter.toJson(writer, value.recipesPage)
        writer.name("videosPage")
        videosPageSectionDtoAdapter.toJson(writer, value.videosPage)
        writer.name("encyclopediaPage")
        encyclopediaPageSectionDtoAdapter.toJson(writer, value.encyclopediaPage)
        writer.endObject()
    }

    /**
     * Capacity 35 matches the result exactly: 21 characters of "GeneratedJsonAdapter(", 13 of
     * "HighlightsDto" and one parenthesis.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("HighlightsDto").append(')') }
}
