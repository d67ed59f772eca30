/*
 * Enum whose only constant is SCHOOL, so values() holds one entry.
 */
package app.navigation

enum class SchoolKind {
    SCHOOL,
}
