/*
 * Three category kinds, each carrying an integer code from 0 to 2 in declaration order.
 */
package app.cookbook.entity

enum class CategoryType(@JvmField val code: Int) { RECIPE(0), VIDEO(1), ENCYCLOPEDIA(2) }
