package font.resolve

import android.graphics.Typeface
import android.os.Build

/**
 * Synthesize [Typeface] with given styles and parameters.
 *
 * This method doesn't mutate the given [typeface]; a new one is created when synthesis is needed.
 *
 * @param synthesisMask the synthesis option: 1 allows weight and style, 2 weight only, 3 style only.
 * @param typeface a typeface to be synthesized with. Any other object is returned unchanged.
 * @param request the font the [typeface] was loaded for
 * @param weight the requested font weight
 * @param variationFlags the requested font style value (1 is italic)
 */
fun synthesize(
    synthesisMask: Int,
    typeface: Any?,
    request: FontRequest,
    weight: FontWeight,
    variationFlags: Int,
): Any? {
    // When no typeface, or an unknown typeface is given, we cannot synthesize it. Just return
    // the given object here.
    if (typeface !is Typeface) return typeface

    // Check if fake bold is necessary.
    val fakeBold =
        ((synthesisMask == 1 || synthesisMask == 2) &&
            request.weight != weight &&
            weight >= FontWeight.BOLD_THRESHOLD &&
            request.weight.value < FontWeight.BOLD_THRESHOLD.value)

    // Check if fake italic is necessary.
    val fakeItalic =
        (synthesisMask == 1 || synthesisMask == 3) &&
            variationFlags != request.style

    return if (!fakeItalic && !fakeBold) {
        // Neither fake italic or fake bold is needed so don't create new typeface.
        typeface
    } else {
        // Before API 28 only the four style constants exist, so weight collapses to bold or not
        // bold; from API 28 the exact weight is passed.
        if (Build.VERSION.SDK_INT < 28) {
            // Italic is added only when italic is faked toward flag 1; faking toward upright
            // leaves the face as it is.
            val italic = fakeItalic && variationFlags == 1
            val disambiguisation = when {
                fakeBold && italic -> 3 // BOLD_ITALIC
                fakeBold -> 1 // BOLD
                italic -> 2 // ITALIC
                else -> 0 // NORMAL
            }

            Typeface.create(typeface, disambiguisation)
        } else {
            // Any axis not synthesized keeps the requested font's value, so only the faked axis
            // changes.
            val derivedWeight =
                TypefaceApi28.create(
                    typeface,
                    if (fakeBold) weight.value else request.weight.value,
                    if (fakeItalic) variationFlags == 1
                    else request.style == 1,
                )
            derivedWeight
        }
    }
}
