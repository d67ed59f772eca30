/*
 * Holds the highlights payload, with five required sections plus focusRecipes and focusVideos
 * lists that may be null; Moshi reads it through the generated HighlightsDtoJsonAdapter.
 */
package dk.mitador.gocook.datasource.webservice.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HighlightsDto(
    @Json(name = "recipes") val recipes: RecipeSectionDto,
    val focusRecipes: List<RecipeSectionDto>?,
    @Json(name = "videos") val videos: VideoSectionDto,
    val focusVideos: List<VideoSectionDto>?,
    val recipesPage: RecipesPageSectionDto,
    val videosPage: VideosPageSectionDto,
    val encyclopediaPage: EncyclopediaPageSectionDto,
)
