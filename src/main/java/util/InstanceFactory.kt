package util

/**
 * Makes a new instance on each call (RecipeUtils makes empty sorted maps).
 */
interface InstanceFactory {
    fun create(): Any
}
