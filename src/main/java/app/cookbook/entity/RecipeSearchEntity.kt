/*
 * Maps rows of the recipes_fts table: a full recipe plus the raw matchinfo bytes.
 */
package app.cookbook.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

@Entity(tableName = "recipes_fts")
data class RecipeSearchEntity(
    @Embedded val recipe: RecipeEntity,
    @ColumnInfo(name = "matchinfo") val matchInfo: ByteArray,
)
