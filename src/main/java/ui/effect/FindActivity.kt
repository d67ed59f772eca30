/*
 * Follows a context's chain of base contexts to the first activity, or null if none.
 */
package ui.effect

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun findActivity(ctx: Context): Activity? {
    var context = ctx
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    // Reached once the chain ends in a context that is not a wrapper.
    return null
}
