package app.theme

import androidx.activity.s_2

object PaletteColors {
    /**
     * ThemeColors picks these by name, so renaming one breaks every role that refers to it.
     */
    val white = s_2.e(0xFFFFFFFFL)
    val cream = s_2.e(0xFFF9F9F9L)
    val ink = s_2.e(0xFF007985L)
    val mist = s_2.e(0xFFDFD6CAL)
    val forest = s_2.e(0xFF1E1E1EL)
    val sage = s_2.e(0xFF898989L)
    val navy = s_2.e(0xFF392621L)
    val charcoal = s_2.e(0xFF0A84FFL)
}
