/*
 * Room table storing one rank per id, where the id must match an existing recipe row.
 */
package app.cookbook.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "recipes_ranks",
    foreignKeys = [
        ForeignKey(
            entity = RecipeEntity::class,
            parentColumns = ["id"],
            childColumns = ["id"],
        )
    ],
)
/**
 * Without an explicit id, a row defaults to id 1.
 */
data class RecipeRank(
    @PrimaryKey @JvmField val id: Long = 1L,
    @JvmField val rank: Int,
)
