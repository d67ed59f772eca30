package font.resolve

/** List of font families. */
class FontFamilyList constructor(vararg fontSpecs: FontSpec) {
    /**
     * Check and create list of [FontSpec] objects.
     *
     * @param fontSpecs an array of [FontSpec] objects to be formed as a list.
     * @throws IllegalArgumentException if there are multiple font spec has the same font family name
     */
    val fonts: ArrayList<FontSpec>

    init {
        // The insertion-ordered map groups specs by family name while keeping the caller's order
        // in the flattened list.
        val fontSpecMap: MutableMap<String, ArrayList<FontSpec>> = LinkedHashMap()
        for (fontSpec in fontSpecs) {
            val familyName = fontSpec.getFamilyName()
            fontSpecMap.getOrPut(familyName) { ArrayList() }.add(fontSpec)
        }

        val flattened = ArrayList<FontSpec>()
        for ((key, value) in fontSpecMap) {
            // One repeated family name fails the whole construction with IllegalArgumentException;
            // no arguments give an empty list.
            require(value.size == 1) {
                "'$key' must be unique. Actual [ [${value.joinToString()}]"
            }
            flattened.addAll(value)
        }

        fonts = ArrayList(flattened)

        // Scans up to the first default spec; the index is not used further.
        for (i in 0 until fonts.size) {
            if (fonts[i].isDefault()) {
                break
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontFamilyList) return false

        // Equality depends on order, since the lists are compared element by element.
        if (fonts != other.fonts) return false

        return true
    }

    override fun hashCode(): Int {
        return fonts.hashCode()
    }
}
