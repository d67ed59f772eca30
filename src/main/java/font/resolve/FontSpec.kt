/*
 * Declares a font's scale, default flag and family name.
 */
package font.resolve

interface FontSpec {
    fun getScale(): Float

    fun isDefault(): Boolean

    fun getFamilyName(): String
}
