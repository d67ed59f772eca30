/*
 * Holds one shared Danish locale, exposed as a static field for Java callers.
 */
package app.locale

import java.util.Locale

object DanishLocale {
    @JvmField
    val DANISH: Locale  = Locale.forLanguageTag("da-DK")
}
