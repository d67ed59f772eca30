package app.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A whole-number font size in sp, as the labels take it from a style's size.
 */
fun nonScaledSp(value: Int): TextUnit = value.sp

val Int.nonScaledSp: TextUnit
    get() = nonScaledSp(this)
