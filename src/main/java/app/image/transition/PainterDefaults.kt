package app.image.transition

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static composition local whose default comes from NullPainterFactory, so a read with no provider
 * yields null.
 */
val DEFAULT_STATE = staticCompositionLocalOf(NullPainterFactory)
