/*
 * Room relation result pairing a RecipesModeratedEntity row with its highlights.
 */
package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * selectedRecipes is the highlight whose id equals this row's id, or null if there is none;
 * focusRecipes are joined through RecipesModeratedCrossRef.
 */
data class RecipesModeratedFullEntity(
    @Embedded val recipesModerated: RecipesModeratedEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "id"
    )
    val selectedRecipes: RecipeHighlightFullEntity?,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            RecipesModeratedCrossRef::class,
            entityColumn = "highlightId",
            parentColumn = "recipesModeratedId"
        )
    )
    val focusRecipes: List<RecipeHighlightFullEntity>
)
