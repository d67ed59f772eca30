/*
 * Resolves to a fixed string, only opening and closing a composer group.
 */
package ui.effect

class ConstantStringResolver(
    val value: String
) : StringResolver {
    override fun resolve(composer: g1.i_2): String {
        composer.e(-1119003275)
        composer.H()
        return value
    }
}
