/*
 * Enumerates the bottom sheet destinations; it has one entry.
 */
package app.navigation

enum class SheetRoute {
    TIMER_SHEET
}
