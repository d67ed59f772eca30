/*
 * Room relation result pairing a moderated lexicon row with the ingredient and tool rows reached
 * through the highlight cross-reference junction.
 */
package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room fills both lists by extra queries after the embedded row; when no junction row matches, the
 * list is empty.
 */
data class LexiconModeratedFullEntity(
    @Embedded val lexiconModerated: LexiconModeratedEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            LexiconHighlightCrossRef::class,
            parentColumn = "lexiconModeratedId",
            entityColumn = "ingredientId"
        )
    )
    val ingredients: List<IngredientEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            LexiconHighlightCrossRef::class,
            parentColumn = "lexiconModeratedId",
            entityColumn = "toolId"
        )
    )
    val tools: List<ToolEntity>
)
