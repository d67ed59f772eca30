/*
 * Creates one shared b_2 factory when the object is first initialized.
 */
package ui.text

import androidx.emoji2.text.a_2
import androidx.emoji2.text.b_2

object EmojiDefaults {
    val emojiSpanFactory: b_2 = run {
        val factory = b_2()
        val instance: Any? = a_2.a
        factory
    }
}
