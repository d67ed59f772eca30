/*
 * Query result mapping the rank and count columns to fields.
 */
package app.cookbook.entity

import androidx.room.ColumnInfo

data class RecipeRankCount(
    @ColumnInfo("rank") val rank: Int,
    @ColumnInfo("count") val count: Int,
)
