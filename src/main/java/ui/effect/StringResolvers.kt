package ui.effect

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/*
 * The readable form of the compiled (composer-level) StringResolver, ConstantStringResolver and
 * StringResource: a text resolved while composing, under the names its callers use.
 */

interface StringResolver {
    @Composable
    fun asString(): String

    companion object ResolverDefaults {
        /**
         * Shared instance; resolves to "" without reading a context.
         */
        val Empty = ConstantStringResolver("")
    }
}

class ConstantStringResolver(
    val value: String
) : StringResolver {
    @Composable
    override fun asString(): String = value
}

class StringResource(val resId: Int) : StringResolver {
    val formatArgs: Array<out Any> = emptyArray()

    @Composable
    override fun asString(): String {
        val context = LocalContext.current
        // No args uses the plain overload; otherwise they are spread into formatting.
        return if (formatArgs.isEmpty()) context.getString(resId) else context.getString(resId, *formatArgs)
    }
}
