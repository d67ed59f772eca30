/*
 * Collects the app's colour roles into one immutable value. ThemeColors builds that value and
 * ThemeLocals hands it to composables. Seven groups, from background through translucent, have no
 * default and must be passed in. The other groups fall back to PaletteColors entries, except
 * content, which copies two text colours. Inside a group, later parameters often default to
 * earlier ones, so changing a group's primary also moves every alias built from it.
 */
package app.theme

import androidx.compose.ui.graphics.Color as w_2

/**
 * Kotlin evaluates these defaults in order at construction, so content, icons and backgrounds see
 * the arguments already passed. With ThemeColors, content.primary becomes forest and icons is the
 * very same Icon object as icon.
 */
data class GoCookColors(
    val background: Background,
    val surface: Surface,
    val text: Text,
    val card: Card,
    val uiElement: UiElement,
    val icon: Icon,
    val translucent: Translucent,
    // Roles the screens name beyond the groups above; each points at the palette entry it means.
    val accent: Accent = Accent(),
    val border: Border = Border(),
    val content: Content = Content(text.primary, text.secondary),
    val button: Button = Button(),
    val search: Search = Search(),
    val section: Section = Section(),
    val outline: Outline = Outline(),
    val primary: Primary = Primary(),
    val tertiary: Tertiary = Tertiary(),
    val neutral: Neutral = Neutral(),
    // Roles of the step-by-step screen.
    val tint: Tint = Tint(),
    val fill: Fill = Fill(),
    val foreground: Foreground = Foreground(),
    val secondary: Secondary = Secondary(),
    // The same groups under the plural names some screens use.
    val icons: Icon = icon,
    val backgrounds: Background = background,
) {
    /**
     * Only primary is required; base and dark copy it, so ThemeColors' cream gives cream for both,
     * while the other slots stay fixed palette entries.
     */
    data class Background(
        val primary: w_2,
        val base: w_2 = primary,
        val surface: w_2 = PaletteColors.white,
        val secondary: w_2 = PaletteColors.white,
        val card: w_2 = PaletteColors.white,
        val selected: w_2 = PaletteColors.mist,
        val accent: w_2 = PaletteColors.ink,
        val active: w_2 = PaletteColors.ink,
        val inactive: w_2 = PaletteColors.mist,
        val light: w_2 = PaletteColors.white,
        val lightest: w_2 = PaletteColors.mist,
        val dark: w_2 = primary,
    )

    /**
     * Light, header and background copy tertiary; medium and section copy quaternary; page copies
     * primary. With ThemeColors that makes page cream and section white.
     */
    data class Surface(
        val primary: w_2,
        val secondary: w_2,
        val tertiary: w_2,
        val quaternary: w_2,
        val light: w_2 = tertiary,
        val medium: w_2 = quaternary,
        val dark: w_2 = PaletteColors.sage,
        val header: w_2 = tertiary,
        val background: w_2 = tertiary,
        val page: w_2 = primary,
        val section: w_2 = quaternary,
        val onIdle: w_2 = PaletteColors.white,
        val neutral: w_2 = PaletteColors.mist,
        val accent: w_2 = PaletteColors.ink,
    )

    /**
     * Main, body, header, heading, regular, uiElement and darkest all copy primary, and dark
     * copies secondary. Accent copies quaternary and onAccent copies tertiary, giving ink and
     * white under ThemeColors.
     */
    data class Text(
        val primary: w_2,
        val secondary: w_2,
        val tertiary: w_2,
        val quaternary: w_2,
        val quinary: w_2,
        val main: w_2 = primary,
        val body: w_2 = primary,
        val header: w_2 = primary,
        val heading: w_2 = primary,
        val regular: w_2 = primary,
        val uiElement: w_2 = primary,
        val accent: w_2 = quaternary,
        val onAccent: w_2 = tertiary,
        val darkest: w_2 = primary,
        val dark: w_2 = secondary,
    )

    data class Card(
        val primary: w_2,
        val secondary: w_2,
        val tertiary: w_2,
    )

    data class UiElement(
        val primary: w_2,
        val secondary: w_2,
        val tertiary: w_2,
        val quaternary: w_2,
        val quinary: w_2,
        val senary: w_2,
    )

    /**
     * Main and tint copy primary, muted copies secondary and accent copies quaternary. Active and
     * inactive are fixed and ignore the five required slots.
     */
    data class Icon(
        val primary: w_2,
        val secondary: w_2,
        val tertiary: w_2,
        val quaternary: w_2,
        val quinary: w_2,
        val main: w_2 = primary,
        val tint: w_2 = primary,
        val muted: w_2 = secondary,
        val accent: w_2 = quaternary,
        val active: w_2 = PaletteColors.white,
        val inactive: w_2 = PaletteColors.forest,
    )

    data class Translucent(
        val primary: w_2,
    )

    /**
     * Every field has a palette default, so the data class copy can change one role and keep the
     * rest.
     */
    data class Accent(
        val primary: w_2 = PaletteColors.ink,
        val light: w_2 = PaletteColors.mist,
        val secondary: w_2 = PaletteColors.mist,
        val tertiary: w_2 = PaletteColors.ink,
        val quaternary: w_2 = PaletteColors.forest,
    )

    data class Border(
        val primary: w_2 = PaletteColors.mist,
        val subtle: w_2 = PaletteColors.mist,
        val divider: w_2 = PaletteColors.mist,
    )

    /**
     * Primary and secondary have no default here, so the enclosing default supplies them from
     * text.
     */
    data class Content(
        val primary: w_2,
        val secondary: w_2,
        val tertiary: w_2 = PaletteColors.white,
        val quaternary: w_2 = PaletteColors.ink,
        val subtle: w_2 = PaletteColors.forest,
        val emphasis: w_2 = PaletteColors.white,
    )

    data class Button(
        val container: w_2 = PaletteColors.mist,
    )

    data class Search(
        val placeholder: w_2 = PaletteColors.sage,
    )

    data class Section(
        val icon: w_2 = PaletteColors.ink,
    )

    data class Outline(
        val accent: w_2 = PaletteColors.ink,
        val emphasis: w_2 = PaletteColors.ink,
        val secondary: w_2 = PaletteColors.mist,
    )

    /** Icon colours on a step button, active (filled) or idle. */
    data class Tint(
        val onActive: w_2 = PaletteColors.white,
        val onIdle: w_2 = PaletteColors.forest,
    )

    /** Step button fills, active or idle. */
    data class Fill(
        val active: w_2 = PaletteColors.ink,
        val idle: w_2 = PaletteColors.white,
    )

    data class Foreground(
        val primary: w_2 = PaletteColors.forest,
    )

    data class Primary(
        val medium: w_2 = PaletteColors.mist,
        val light: w_2 = PaletteColors.sage,
        val dark: w_2 = PaletteColors.mist,
        val darkest: w_2 = PaletteColors.ink,
    )

    data class Secondary(
        val darkest: w_2 = PaletteColors.forest,
    )

    data class Tertiary(
        val dark: w_2 = PaletteColors.ink,
    )

    data class Neutral(
        val dark: w_2 = PaletteColors.forest,
    )
}
