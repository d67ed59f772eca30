/*
 * Resolves a string resource through the composition's Context, passing format arguments only when
 * there are any.
 */
package ui.effect

import android.content.Context

import androidx.compose.ui.platform.p0_2

class StringResource(val resId: Int) : StringResolver {
    /**
     * Always empty here, so resolve takes the plain getString path.
     */
    val formatArgs: Array<out Any> = emptyArray()

    override fun resolve(composer: g1.i_2): String {
        composer.e(-609710848)
        val context = composer.f(p0_2.b_5) as Context
        val string = if (formatArgs.isEmpty()) context.getString(resId)
        else context.getString(resId, *formatArgs)
        composer.H()
        return string
    }
}
