/*
 * Room table steps_table holds one row per recipe step, with its text, optional headline, image
 * and video id, timer settings and the ids of the ingredients the step uses.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.TypeConverters
import app.convert.Converters

/**
 * The key spans id, groupId and index, so the same id may repeat in other groups or positions.
 */
@Entity(tableName = "steps_table",
primaryKeys = ["id","groupId","index"])
/**
 * localIngredientIds is a list stored in one column through Converters.
 */
data class RecipePortionStepEntity(
        @JvmField val id: Long,
        @JvmField val recipeId: String,
        @JvmField val groupId: Long,
        @JvmField val index: Int,
        @JvmField val text: String,
        @JvmField val headline: String?,
        @JvmField val image: String?,
        @JvmField val videoId: String?,
        @JvmField val manualTimer: Boolean,
        @JvmField val timerComment: String?,
        @JvmField val timerMinutes: Int,
        @TypeConverters(Converters::class) @JvmField val localIngredientIds: List<String>
)
