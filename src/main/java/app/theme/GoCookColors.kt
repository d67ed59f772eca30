package app.theme

import androidx.compose.ui.graphics.Color as w_2

/**
 * Data classes, so two themes with equal colors compare equal, and a variant can be made with
 * copy().
 */
data class GoCookColors(
    val background: Background,
    val surface: Surface,
    val text: Text,
    val card: Card,
    val uiElement: UiElement,
    val icon: Icon,
    val translucent: Translucent,
) {
    data class Background(
        val primary: w_2,
    )

    data class Surface(
        val primary: w_2,
        val secondary: w_2,
        val tertiary: w_2,
        val quaternary: w_2,
    )

    data class Text(
        val primary: w_2,
        val secondary: w_2,
        val tertiary: w_2,
        val quaternary: w_2,
        val quinary: w_2,
    )

    data class Card(
        val primary: w_2,
        val secondary: w_2,
        val tertiary: w_2,
    )

    /**
     * Six slots, primary through senary; none has a default, so ThemeColors must fill all of them.
     */
    data class UiElement(
        val primary: w_2,
        val secondary: w_2,
        val tertiary: w_2,
        val quaternary: w_2,
        val quinary: w_2,
        val senary: w_2,
    )

    data class Icon(
        val primary: w_2,
        val secondary: w_2,
        val tertiary: w_2,
        val quaternary: w_2,
        val quinary: w_2,
    )

    data class Translucent(
        val primary: w_2,
    )

}
