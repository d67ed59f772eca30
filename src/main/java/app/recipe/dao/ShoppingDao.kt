/*
 * Declares the storage operations for videos, their categories, highlights, moderated lists,
 * related items, recent searches and completions. These are suspend one-shot calls plus three
 * non-suspending Flow observers.
 */
package app.recipe.dao

import app.cookbook.entity.VideoCategoryCrossRef
import app.cookbook.entity.VideoCompleted
import app.cookbook.entity.VideoEntity
import app.cookbook.entity.VideoFullEntity
import app.cookbook.entity.VideoHighlightCrossRef
import app.cookbook.entity.VideoHighlightEntity
import app.cookbook.entity.VideoHighlightFullEntity
import app.cookbook.entity.VideoRecentSearchEntity
import app.cookbook.entity.VideoRelatedRecipe
import app.cookbook.entity.VideoRelatedVideo
import app.cookbook.entity.VideoSearchEntity
import app.cookbook.entity.VideosModeratedCrossRef
import app.cookbook.entity.VideosModeratedEntity
import app.cookbook.entity.VideosModeratedFullEntity
import kotlinx.coroutines.flow.Flow

/** Videos, their highlights, moderated lists, recent searches and completions; implemented by [VideoDaoImpl]. */
interface ShoppingDao {
    /**
     * The result is nullable, so callers must handle an id with no video.
     */
    suspend fun findItemByName(id: String): VideoFullEntity?
    suspend fun findListsByName(categoryId: String): List<VideoEntity>
    suspend fun renameList(categoryId: String): List<VideoEntity>
    /**
     * Emits a nullable value, so a collector can receive null.
     */
    fun observeLists(): Flow<VideoHighlightFullEntity?>
    fun observeListById(id: Long): Flow<VideosModeratedFullEntity?>
    suspend fun searchItems(match: String): List<VideoSearchEntity>
    fun observeCount(): Flow<List<VideoEntity>>
    suspend fun deleteEntry(entity: VideoRecentSearchEntity)
    suspend fun trimRecentSearches()
    suspend fun deleteItem(entity: VideoCompleted)
    suspend fun updateEntry(video: VideoEntity)
    suspend fun saveEntry(crossRef: VideoCategoryCrossRef)
    suspend fun saveItem(relatedVideo: VideoRelatedVideo)
    suspend fun markChecked(relatedRecipe: VideoRelatedRecipe)
    /**
     * These three return a Long; the other single-entity writes return nothing.
     */
    suspend fun updateItem(entity: VideosModeratedEntity): Long
    suspend fun updateList(highlight: VideoHighlightEntity): Long
    suspend fun insertList(crossRef: VideosModeratedCrossRef): Long
    suspend fun replaceItems(items: List<VideoHighlightCrossRef>)
    /**
     * Bulk writes take Long ids here, strings in upsertItems and an Int in deleteListAt.
     */
    suspend fun insertItems(items: List<Long>)
    suspend fun deleteListAt(id: Int)
    suspend fun upsertItems(items: List<String>)
}
