/*
 * Declares the Retrofit endpoints that fetch app content, each a suspend call that sends the same
 * apiKey header. Encyclopedia, videos, deleted content and recipes take an updatedAfter timestamp
 * so that only changes since then are requested; categories and highlights are always fetched
 * whole.
 */
package app.update

import dk.mitador.gocook.datasource.webservice.model.CategoriesDto
import dk.mitador.gocook.datasource.webservice.model.DeletedContentDto
import dk.mitador.gocook.datasource.webservice.model.EncyclopediaDto
import dk.mitador.gocook.datasource.webservice.model.HighlightsDto
import dk.mitador.gocook.datasource.webservice.model.RecipeDto
import dk.mitador.gocook.datasource.webservice.model.VideoDto
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ContentApi {

    /**
     * The timestamp string goes unchanged into the updatedAfter query parameter.
     */
    @Headers(ApiKeyHeader)
    @GET("encyclopedia/v3")
    suspend fun getEncyclopedia(@Query("updatedAfter") timeStamp: String): EncyclopediaDto

    @Headers(ApiKeyHeader)
    @GET("videos/v3")
    suspend fun getVideos(@Query("updatedAfter") timeStamp: String): List<VideoDto>

    @Headers(ApiKeyHeader)
    @GET("categories/v3")
    suspend fun getCategories(): CategoriesDto

    @Headers(ApiKeyHeader)
    @GET("highlights/v3")
    suspend fun getHighlights(): HighlightsDto

    @Headers(ApiKeyHeader)
    @GET("deletedcontent/v3")
    suspend fun getDeletedContent(@Query("updatedAfter") timeStamp: String): List<DeletedContentDto>

    @Headers(ApiKeyHeader)
    @GET("recipes/v3")
    suspend fun getRecipes(
        @Query("updatedAfter") timeStamp: String
    ): List<RecipeDto>
}

private const val ApiKeyHeader = "apiKey: YOUR_API_KEY"
