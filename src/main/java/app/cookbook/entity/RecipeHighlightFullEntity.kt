/*
 * Room query result that pairs one highlight row with its recipes. They are found through
 * RecipeHighlightCrossRef rows whose highlightId matches, then read from the RecipeEntity table as
 * RecipeCategoryEntity values.
 */
package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class RecipeHighlightFullEntity(
    @Embedded
    val recipeHeader: RecipeHighlightEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        entity = RecipeEntity::class,
        associateBy = Junction(
            value = RecipeHighlightCrossRef::class,
            parentColumn = "highlightId",
            entityColumn = "recipeId"
        )
    )
    val recipes: List<RecipeCategoryEntity>
)
