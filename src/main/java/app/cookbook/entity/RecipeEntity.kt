/*
 * Room row holding a recipe's stored columns, keyed by a caller-supplied string id and indexed on
 * title for lookups by title.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import dk.mitador.gocook.datasource.model.NutritionInfoEntity
import java.time.OffsetDateTime

/**
 * mainCategoryId and videoId are plain columns here, and RecipeFullEntity resolves them into the
 * related category and video rows.
 */
@Entity(indices = [Index(value = ["title"])])
data class RecipeEntity(
    @PrimaryKey(autoGenerate = false) @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val createdDate: OffsetDateTime,
    @JvmField val updatedDate: OffsetDateTime,
    @JvmField val media: String?,
    @JvmField val videoId: String?,
    @JvmField val url: String,
    @JvmField val difficulty: String,
    @JvmField val cookingTime: Int,
    @JvmField val workingTime: Int,
    @JvmField val searchKeyWords: String,
    @JvmField val headline: String,
    @JvmField val nutritionInfo: NutritionInfoEntity?,
    @JvmField val mainCategoryId: String,
)
