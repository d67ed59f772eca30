/*
 * Weak-keyed map from b0_2 to URLSpan; an entry drops once its key is garbage-collected.
 */
package ui.text

import android.text.style.URLSpan

import java.util.WeakHashMap

import u2.b0_2

class UrlSpanCache {
    val spans = WeakHashMap<b0_2, URLSpan>()
}
