package ui.text

import pk.s0_2
import pk.u1_2
import uk.r_2

/**
 * Both reads run once, on first access to the object.
 */
object FontDefaults {
    val defaultValue: u1_2

    init {
        // Initializes the dispatcher holder before the value is read.
        s0_2.a
        defaultValue = r_2.a
    }
}
