/*
 * A no-argument function that always returns null, typed as () -> Nothing?.
 */
package app.image.transition

val NullPainterFactory = { null }
