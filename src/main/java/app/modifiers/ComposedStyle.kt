package app.modifiers

import androidx.compose.ui.Modifier

/**
 * The search field's style step between its width and its border; it adds nothing of its own.
 */
fun Modifier.composedStyle(): Modifier = this
