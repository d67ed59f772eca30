/*
 * Room relation result loading one tool group with all tool lines whose groupId matches its id.
 */
package app.cookbook.entity

import androidx.room.Embedded
import androidx.room.Relation

data class RecipePortionToolGroupFullEntity(
    @Embedded
    val toolsGroup: RecipePortionToolGroupEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "groupId",
    )
    val tools: List<RecipePortionToolEntity>,
)
