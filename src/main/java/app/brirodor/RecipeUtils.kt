/*
 * Collects independent helpers with no shared state: recipe data creation and mapping, placeholder
 * string building, and pointer-event checks for press state, bounds and movement.
 */
package app.brirodor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.IntSize
import java.util.TreeMap
import app.cookbook.entity.RecipePortionIngredientGroupFullEntity
import util.InstanceFactory

/**
 * Creates an empty sorted map.
 */
class RecipeUtils : InstanceFactory {
    /**
     * Each call returns a new empty map; TreeMap orders keys naturally, so the keys put in must be
     * mutually Comparable.
     */
    override fun create(): Any = TreeMap<Any, Any>()
}

/**
 * Maps an ingredient group entity with its ingredients to an [IngredientGroup].
 */
fun toRecipe(entity: RecipePortionIngredientGroupFullEntity): IngredientGroup =
    IngredientGroup(
        header = entity.ingredientsGroup.headline,
        ingredientAmounts =
            entity.ingredients.map {
                // Id, name and image are null when the joined ingredient is null; the amount text
                // always comes from the portion row.
                Ingredient(
                    ingredientId = it.ingredient?.id,
                    name = it.ingredient?.title,
                    amount = it.recipePortionIngredient.text,
                    imageUrl = it.ingredient?.image,
                )
            },
    )

/**
 * Appends size question marks joined by commas, e.g. size 3 gives "?,?,?"; size 0 or below appends
 * nothing.
 */
fun buildPlaceholders(
    size: Int,
    builder: StringBuilder,
) {
    repeat(size) { index ->
        builder.append("?")
        if (index < size - 1) {
            builder.append(",")
        }
    }
}

/**
 * True on the change where the pointer goes from up to down.
 */
inline val PointerInputChange.isDragStarted: Boolean
    get() = !previousPressed && pressed

/**
 * True on a release that nothing has consumed; the next property is true on any release.
 */
inline val PointerInputChange.isTapCancelled: Boolean
    get() = !isConsumed && previousPressed && !pressed

inline val PointerInputChange.isPressHeld: Boolean
    get() = previousPressed && !pressed

/**
 * Edges count as inside: x equal to 0 or to width is in bounds.
 */
inline fun PointerInputChange.isOutOfBounds(size: IntSize): Boolean =
    position.x < 0 || position.x > size.width || position.y < 0 || position.y > size.height

// Touch pointers may lie within the extra margin around the bounds.
inline fun PointerInputChange.isOutOfBounds(
    size: IntSize,
    selectionEdgeSlop: Size,
): Boolean {
    // Non-touch pointers get the exact check; for touch, width 100 with slop 10 accepts x from -10
    // to 110.
    if (type != PointerType.Touch) return isOutOfBounds(size)
    return position.x < -selectionEdgeSlop.width ||
        position.x > (size.width + selectionEdgeSlop.width) ||
        position.y < -selectionEdgeSlop.height ||
        position.y > (size.height + selectionEdgeSlop.height)
}

/**
 * Returns movement since the previous event; a consumed change yields zero unless selection mode
 * is on.
 */
inline fun PointerInputChange.selectionOffset(isSelectionMode: Boolean): Offset {
    val anchor = previousPosition
    var offset = position - anchor
    if (!isSelectionMode && isConsumed) {
        offset = Offset.Zero
    }
    return offset
}
