/*
 * Remembers a derived Boolean state computed from the receiver's j() data. The state is rebuilt
 * only on first use or when the receiver is judged changed.
 */
package ui.effect

import a.a_2

import g1.m3_2

import u0.j0_2

@Suppress("UNCHECKED_CAST")
fun j0_2.rememberIsLastItemFullyVisible(composer: g1.i_2, changed: Int): m3_2<Boolean> {
    composer.e(-1048097211)
    composer.e(-1216019087)
    // For example, changed 0 asks composer.J(this), changed 4 forces recreation without asking,
    // and changed 2 keeps the remembered state.
    val invalid = ((changed and 0xe) xor 6) > 4 && composer.J(this) || (changed and 6) == 4
    var state = composer.g()
    if (invalid || state === g1.i_2.a_2.a) {
        state = a_2.n {
            val totalItems = j().e()
            val lastIndex = totalItems - 1
            val lastItem = j().h().lastOrNull()
            when {
                lastItem == null -> true
                lastItem.index != lastIndex -> false
                else -> j().f() + (lastItem.a() + lastItem.b()) <= j().b()
            }
        }
        composer.D(state)
    }
    composer.H()
    composer.H()
    return state as m3_2<Boolean>
}
