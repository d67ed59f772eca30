/*
 * Builds the single GoCookColors instance, choosing palette entries only for the seven required
 * groups and leaving every other role to GoCookColors' defaults. ThemeLocals uses this instance as
 * LocalColors' default, so composables get it unless a provider replaces it.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object ThemeColors {
    /**
     * The copy keeps black's RGB channels and changes only alpha, to 0.3.
     */
    val overlay = Color.Black.copy(alpha = 0.3f)
    val disabled = Color.Transparent
    val shadow = Color.White
    /**
     * Content, icons and backgrounds are not passed here, so they come from the text, icon and
     * background groups built below.
     */
    val colors = GoCookColors(
        background = GoCookColors.Background(
            primary = PaletteColors.cream,
        ),
        surface = GoCookColors.Surface(
            primary = PaletteColors.cream,
            secondary = PaletteColors.ink,
            tertiary = PaletteColors.mist,
            quaternary = PaletteColors.white,
        ),
        text = GoCookColors.Text(
            primary = PaletteColors.forest,
            secondary = PaletteColors.sage,
            tertiary = PaletteColors.white,
            quaternary = PaletteColors.ink,
            quinary = PaletteColors.navy,
        ),
        card = GoCookColors.Card(
            primary = PaletteColors.cream,
            secondary = PaletteColors.white,
            tertiary = PaletteColors.ink,
        ),
        uiElement = GoCookColors.UiElement(
            primary = PaletteColors.forest,
            secondary = PaletteColors.sage,
            tertiary = PaletteColors.white,
            quaternary = PaletteColors.ink,
            quinary = PaletteColors.navy,
            senary = PaletteColors.mist,
        ),
        icon = GoCookColors.Icon(
            primary = PaletteColors.forest,
            secondary = PaletteColors.sage,
            tertiary = PaletteColors.white,
            quaternary = PaletteColors.ink,
            quinary = PaletteColors.navy,
        ),
        translucent = GoCookColors.Translucent(
            primary = PaletteColors.sage.copy(alpha = 0.2f),
        ),
    )
}
