/*
 * count is recomputed on every read by passing getSource() to s_2.S; implementers supply only
 * getSource.
 */
package app.counting

import mk.h_2
import mk.s_2

interface CountedSource<T> {
    fun getSource(): h_2<T>

    val count: Int
        get() = s_2.S(getSource())
}
