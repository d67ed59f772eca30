/*
 * Text resolved inside composition; the empty default resolves to an empty string.
 */
package ui.effect

interface StringResolver {
    fun resolve(composer: g1.i_2): String

    companion object ResolverDefaults {
        val empty = ConstantStringResolver("")
    }
}
