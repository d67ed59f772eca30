/*
 * Records a recipe id, a timestamp and completed steps, parsed once from their stored text.
 */
package app.cookbook.entity

import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

class RecipeProgress(
    @PrimaryKey @JvmField val recipeId: String,
    @JvmField val timestamp : OffsetDateTime,
    @JvmField val completedStepsSerialized: String,
) {
    @Ignore
    val completedSteps: Set<Int>

    /**
     * "1,3,,5" gives {1, 3, 5}; a non-numeric piece throws NumberFormatException.
     */
    init {
        // Comma-separated step indices
        completedSteps = completedStepsSerialized.split(',')
            .filter { it.isNotEmpty() }
            .map { it.toInt() }.toSet()
    }
}
