/*
 * Builds the display model for one recipe step from a stored step entity, a headline and an
 * id-keyed ingredient map. Ingredients come from the step's own id list, and the timer and video
 * values are null when the entity lacks them. Equality, hash and string form are written by hand
 * over the six derived values, so two instances built from different entities compare equal when
 * those values match.
 */
package ui.recipes.steps

import app.cookbook.entity.RecipePortionStepFullEntity
import app.ui.recipe.toRecipeSummary

class RecipeStep(
    headline: String,
    entity: RecipePortionStepFullEntity,
    ingredients: LinkedHashMap<String, Ingredient>
) {
    val stepId = entity.stepEntity.id
    val headline = headline
    val text = entity.stepEntity.text
    /**
     * Ids absent from the map are dropped, and order follows localIngredientIds, not the map; ids
     * [a, x, b] with only a and b mapped give two ingredients.
     */
    val ingredients = entity.stepEntity.localIngredientIds.mapNotNull { ingredients[it] }
    /**
     * Zero or negative minutes give no timer; a null comment becomes an empty string.
     */
    val timerInfo = if (entity.stepEntity.timerMinutes > 0) {
        TimerInfo(entity.stepEntity.timerComment ?: "", entity.stepEntity.timerMinutes)
    } else {
        null
    }
    val videoInfo = if (entity.video != null) {
        entity.video?.toRecipeSummary()
    } else {
        null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipeStep) return false
        if (stepId != other.stepId) return false
        if (headline != other.headline) return false
        if (text != other.text) return false
        if (ingredients != other.ingredients) return false
        if (timerInfo != other.timerInfo) return false
        if (videoInfo != other.videoInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses exactly the fields equals compares, keeping equal steps' hashes equal; null parts
        // count as 0.
        var result = stepId.hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + ingredients.hashCode()
        result = 31 * result + (timerInfo?.hashCode() ?: 0)
        result = 31 * result + (videoInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Step(id=$stepId, headline=$headline, text=$text, ingredients=$ingredients, " +
            "timerInfo=$timerInfo, videoInfo=$videoInfo)"
}
